/*
 * Registers a per-injection subcomponent for PreviewActivity2. Its Builder is added to the
 * multibound map of Activity injector factories, and the subcomponent it builds installs
 * ViewModelsModule.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.pro2.PreviewActivity2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent.class
)
public abstract class BuildersModule_ContributesPreviewActivity2 {
  private BuildersModule_ContributesPreviewActivity2() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreviewActivity2Subcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = ViewModelsModule.class
  )
  public interface PreviewActivity2Subcomponent extends AndroidInjector<PreviewActivity2> {
    abstract class Builder extends AndroidInjector.Builder<PreviewActivity2> {
    }
  }
}
