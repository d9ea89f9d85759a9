/*
 * Registers a per-injection subcomponent for TemplateOpActivity. Its Builder is placed into the
 * Activity injector factory map under the activity's class, and the subcomponent installs no
 * modules.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;

import com.melsatra.pro.ui.component.pro1.TemplateOpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent.class
)
public abstract class BuildersModule_ContributesTemplateOpActivity {
  private BuildersModule_ContributesTemplateOpActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(TemplateOpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TemplateOpActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface TemplateOpActivitySubcomponent extends AndroidInjector<TemplateOpActivity> {
    /**
     * AndroidInjector.Builder supplies the steps that take the activity instance and then build
     * the subcomponent; this annotation marks it as the builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TemplateOpActivity> {
    }
  }
}
