/*
 * Dagger module whose ContributesAndroidInjector methods each generate an ActivityScope
 * subcomponent and an injector for one activity: nine activities, three each for pro1, pro2 and
 * titan. Each subcomponent is a child of the component that installs this module, so it sees the
 * parent's bindings. Only the three preview activities also install ViewModelsModule. Dagger reads
 * these abstract methods while processing annotations and no code calls them, hence
 * @Suppress("unused").
 */
package com.melsatra.pro.base.di

import com.melsatra.pro.ui.component.pro1.PreviewActivity
import com.melsatra.pro.ui.component.pro1.TemplateListActivity
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity
import com.melsatra.pro.ui.component.pro2.PreviewActivity2
import com.melsatra.pro.ui.component.pro2.TemplateListActivity2
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2
import com.melsatra.pro.ui.component.titan.PreviewActivityTitan
import com.melsatra.pro.ui.component.titan.TemplateListActivityTitan
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BuildersModule {

    /**
     * Pro includes
     */

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(ViewModelsModule::class)]
    )
    /**
     * ViewModelsModule is installed here, so this activity can inject the view models built there.
     * Those providers are unscoped, so ActivityScope does not make them shared: each injection
     * point gets a new instance.
     */
    abstract fun contributesPreviewActivity(): PreviewActivity

    /**
     * No extra modules, so this activity can inject only bindings from the parent component.
     */
    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributesTemplateListActivity(): TemplateListActivity

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributesTemplateOpActivity(): TemplateOpActivity

    /**
     * Pro 2 includes
     */

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(ViewModelsModule::class)]
    )
    /**
     * Same setup as the pro1 preview: ViewModelsModule installed, unscoped view models.
     */
    abstract fun contributesPreviewActivity2(): PreviewActivity2

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributesTemplateListActivity2(): TemplateListActivity2

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributesTemplateOpActivity2(): TemplateOpActivity2

    /**
     * Titan includes
     */

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [(ViewModelsModule::class)]
    )
    /**
     * Titan preview also installs ViewModelsModule, with the same unscoped view models.
     */
    abstract fun contributesPreviewActivityTitan(): PreviewActivityTitan

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributesTemplateListActivityTitan(): TemplateListActivityTitan

    @Suppress("unused")
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributesTemplateOpActivityTitan(): TemplateOpActivityTitan
}
