/*
 * Registers a per-injection subcomponent for TemplateListActivity2. Its Builder is bound as an
 * AndroidInjector.Factory into the multibound map of Activity factories.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.pro2.TemplateListActivity2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent.class
)
public abstract class BuildersModule_ContributesTemplateListActivity2 {
  private BuildersModule_ContributesTemplateListActivity2() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TemplateListActivity2Subcomponent.Builder builder);

  /**
   * The subcomponent installs no modules of its own, so every binding the activity receives must
   * come from the parent component.
   */
  @ActivityScope
  @Subcomponent
  public interface TemplateListActivity2Subcomponent extends AndroidInjector<TemplateListActivity2> {
    abstract class Builder extends AndroidInjector.Builder<TemplateListActivity2> {
    }
  }
}
