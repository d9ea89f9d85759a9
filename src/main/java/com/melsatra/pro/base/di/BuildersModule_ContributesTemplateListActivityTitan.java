/*
 * Registers a per-injection subcomponent for TemplateListActivityTitan. Its Builder is bound as an
 * AndroidInjector.Factory into the multibound map of Activity factories.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.titan.TemplateListActivityTitan;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesTemplateListActivityTitan.TemplateListActivityTitanSubcomponent.class
)
public abstract class BuildersModule_ContributesTemplateListActivityTitan {
  private BuildersModule_ContributesTemplateListActivityTitan() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TemplateListActivityTitanSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules; any binding the activity needs must already be reachable
   * from the parent component.
   */
  @ActivityScope
  @Subcomponent
  public interface TemplateListActivityTitanSubcomponent extends AndroidInjector<TemplateListActivityTitan> {
    abstract class Builder extends AndroidInjector.Builder<TemplateListActivityTitan> {
    }
  }
}
