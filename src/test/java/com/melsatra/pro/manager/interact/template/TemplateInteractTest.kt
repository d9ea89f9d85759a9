/*
 * Checks the template interacts end to end against a repository built on the app's
 * TemplateDatabase. Three templates are inserted, then queried by type and model and by name, type
 * and model, one is renamed, two are deleted through the single and the list delete, and what
 * remains is checked for each model. Every interact call is awaited before the next step, so each
 * query sees the writes made before it.
 */
package com.melsatra.pro.manager.interact.template

import org.robolectric.RuntimeEnvironment
import com.melsatra.pro.await
import com.melsatra.pro.repository.impl.TemplateRepositoryImpl
import com.melsatra.template.Template
import com.melsatra.template.TemplateDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.melsatra.pro.AppTestRunner

@RunWith(AppTestRunner::class)
class TemplateInteractTest {

    private val repository = TemplateRepositoryImpl(TemplateDatabase.getInstance(RuntimeEnvironment.getApplication()))

    @Test
    fun insertFetchUpdateAndDeleteThroughTheInteracts() {
        // All three share the name "dusk": photo and video differ only in type, and photo and
        // titan only in model, so each query below shows whether it filters on that field.
        val photo = Template(name = "dusk", content = "{}", custom = "{}", type = 0, model = Template.MODEL_PRO2)
        val video = Template(name = "dusk", content = "{}", custom = "{}", type = 1, model = Template.MODEL_PRO2)
        val titan = Template(name = "dusk", content = "{}", custom = "{}", type = 0, model = Template.MODEL_TITAN)
        listOf(photo, video, titan).forEach { InsertTemplateInteract(repository).insert(it).await() }

        // by type and model, and by name, type and model
        assertEquals(listOf(photo), FetchAllTemplateByTypeInteract(repository).queryAllTemplateByType(0, Template.MODEL_PRO2).await())
        assertEquals(video, FetchTemplateByNameAndTypeInteract(repository).queryTemplateByNameAndType("dusk", 1, Template.MODEL_PRO2).await())
        // The only type 1 template is on MODEL_PRO2, so asking for MODEL_TITAN must return null
        // rather than the video.
        assertNull(FetchTemplateByNameAndTypeInteract(repository).queryTemplateByNameAndType("dusk", 1, Template.MODEL_TITAN).await())

        // The same object that was inserted is renamed and handed to update.
        photo.name = "dawn"
        UpdateTemplateInteract(repository).update(photo).await()
        // single() also fails if the update added a row instead of changing the existing one.
        assertEquals("dawn", FetchAllTemplateByTypeInteract(repository).queryAllTemplateByType(0, Template.MODEL_PRO2).await()!!.single().name)

        DeleteTemplateInteract(repository).delete(photo).await()
        DeleteTemplatesInteract(repository).deleteTemplates(listOf(video)).await()
        assertEquals(listOf(titan), FetchAllTemplateInteract(repository).queryAllTemplate(Template.MODEL_TITAN).await())
        // With both MODEL_PRO2 templates deleted, the query gives an empty list, not null.
        assertEquals(emptyList<Template>(), FetchAllTemplateInteract(repository).queryAllTemplate(Template.MODEL_PRO2).await())
    }
}
