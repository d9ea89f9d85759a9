/*
 * Registers a per-injection subcomponent for PreviewActivity. Its Builder is bound into the
 * multibound map of Activity injector factories, and a dispatching injector can use it to build a
 * subcomponent that installs ViewModelsModule and injects the activity.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.pro1.PreviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent.class
)
public abstract class BuildersModule_ContributesPreviewActivity {
  /**
   * The module declares only abstract bindings, so it is never instantiated and the constructor
   * stays private.
   */
  private BuildersModule_ContributesPreviewActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreviewActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = ViewModelsModule.class
  )
  public interface PreviewActivitySubcomponent extends AndroidInjector<PreviewActivity> {
    abstract class Builder extends AndroidInjector.Builder<PreviewActivity> {
    }
  }
}
