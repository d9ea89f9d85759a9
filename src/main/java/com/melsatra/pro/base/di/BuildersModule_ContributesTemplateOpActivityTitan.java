/*
 * Registers a per-injection subcomponent for TemplateOpActivityTitan. Its Builder sits in the
 * Activity injector factory map under the activity's class, and the subcomponent installs no
 * modules of its own.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesTemplateOpActivityTitan.TemplateOpActivityTitanSubcomponent.class
)
public abstract class BuildersModule_ContributesTemplateOpActivityTitan {
  private BuildersModule_ContributesTemplateOpActivityTitan() {}

  @Binds
  @IntoMap
  @ActivityKey(TemplateOpActivityTitan.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TemplateOpActivityTitanSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TemplateOpActivityTitanSubcomponent extends AndroidInjector<TemplateOpActivityTitan> {
    /**
     * Marks Builder as the subcomponent's builder; AndroidInjector.Builder supplies the steps that
     * seed the activity and build the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TemplateOpActivityTitan> {
    }
  }
}
