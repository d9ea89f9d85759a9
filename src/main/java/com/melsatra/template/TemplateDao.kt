/*
 * Declares Room reads and writes on the template table. Single-row queries return a Maybe that
 * completes empty when no row matches, and list queries emit a list, possibly empty.
 */
package com.melsatra.template

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe

@Dao
interface TemplateDao {

    @Query("select * from template")
    fun queryAllTemplate(): Maybe<List<Template>>

    @Query("select * from template where id = :id")
    fun queryTemplateById(id: String): Maybe<Template>

    @Query("select * from template where type = :type")
    fun queryAllTemplateByType(type: Int): Maybe<List<Template>>

    /**
     * The schema does not make names unique, so with duplicate names only one matching row is
     * emitted.
     */
    @Query("select * from template where name = :name")
    fun queryTemplateByName(name: String): Maybe<Template>

    @Query("select * from template where name = :name and type = :type")
    fun queryAllTemplateByNameAndType(name: String, type: Int): Maybe<Template>

    @Insert
    fun insertTemplate(template: Template)

    /**
     * Update and delete match rows by the id primary key, and these write methods run
     * synchronously on the calling thread.
     */
    @Update
    fun update(template: Template)

    @Delete
    fun delete(template: Template)

    @Query("delete from template")
    fun deleteAllTemplates()

    @Delete
    fun deleteTemplates(templates: List<Template>)
}
