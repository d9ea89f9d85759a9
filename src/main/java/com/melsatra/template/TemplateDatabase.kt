/*
 * Provides one process-wide Room database stored in template.db, holding the Template table. It is
 * created lazily through getInstance, and an existing version 1 database is upgraded to version 2
 * by adding the nullable model column.
 */
package com.melsatra.template

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Template::class], version = 2, exportSchema = false)
abstract class TemplateDatabase : RoomDatabase() {
    abstract fun templateDao(): TemplateDao

    companion object {
        @Volatile
        private var INSTANCE: TemplateDatabase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE template ADD COLUMN model TEXT")
            }
        }

        fun getInstance(context: Context): TemplateDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): TemplateDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                TemplateDatabase::class.java,
                "template.db"
            )
                .addMigrations(MIGRATION_1_2)
                .build()
    }
}
