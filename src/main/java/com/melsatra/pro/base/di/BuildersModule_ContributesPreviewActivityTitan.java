/*
 * Registers a per-injection subcomponent for PreviewActivityTitan, built through its Builder and
 * installing ViewModelsModule. A dispatching injector can create it from the multibound factory
 * map.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.titan.PreviewActivityTitan;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent.class
)
public abstract class BuildersModule_ContributesPreviewActivityTitan {
  private BuildersModule_ContributesPreviewActivityTitan() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreviewActivityTitanSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = ViewModelsModule.class
  )
  public interface PreviewActivityTitanSubcomponent extends AndroidInjector<PreviewActivityTitan> {
    abstract class Builder extends AndroidInjector.Builder<PreviewActivityTitan> {
    }
  }
}
