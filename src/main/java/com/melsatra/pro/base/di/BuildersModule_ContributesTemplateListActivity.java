/*
 * Registers a per-injection subcomponent for TemplateListActivity. Its Builder is bound as an
 * AndroidInjector.Factory into the multibound map of Activity factories.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.pro1.TemplateListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent.class
)
public abstract class BuildersModule_ContributesTemplateListActivity {
  private BuildersModule_ContributesTemplateListActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TemplateListActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so this subcomponent can only supply the activity with bindings visible
   * from its parent component.
   */
  @ActivityScope
  @Subcomponent
  public interface TemplateListActivitySubcomponent extends AndroidInjector<TemplateListActivity> {
    abstract class Builder extends AndroidInjector.Builder<TemplateListActivity> {
    }
  }
}
