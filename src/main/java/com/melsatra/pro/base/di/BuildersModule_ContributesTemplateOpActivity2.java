/*
 * Registers a per-injection subcomponent for TemplateOpActivity2. Its Builder is keyed by the
 * activity class in the Activity injector factory map, and the subcomponent installs no modules.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent.class
)
public abstract class BuildersModule_ContributesTemplateOpActivity2 {
  private BuildersModule_ContributesTemplateOpActivity2() {}

  @Binds
  @IntoMap
  @ActivityKey(TemplateOpActivity2.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TemplateOpActivity2Subcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TemplateOpActivity2Subcomponent extends AndroidInjector<TemplateOpActivity2> {
    /**
     * Marks Builder as the subcomponent's builder; the inherited methods seed the activity
     * instance and then build the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TemplateOpActivity2> {
    }
  }
}
