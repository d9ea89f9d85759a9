/*
 * Fills the three injected fields of an App instance: injectMembers pulls one object from each
 * held Provider and hands it to a static setter that assigns the matching field directly. The
 * static setters also work on their own, so a caller that already holds the values can set a
 * single field without building this injector. The Providers are only queried inside
 * injectMembers, so each call asks them afresh, and they alone decide whether the same object
 * comes back.
 */
package com.melsatra.pro;

import android.app.Activity;

import com.melsatra.pro.manager.interact.LoadSerialInteract;
import com.melsatra.pro.manager.interact.StatisticalInteract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<LoadSerialInteract> loadSerialInteractProvider;

  private final Provider<StatisticalInteract> statisticalInteractProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<LoadSerialInteract> loadSerialInteractProvider,
      Provider<StatisticalInteract> statisticalInteractProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.loadSerialInteractProvider = loadSerialInteractProvider;
    this.statisticalInteractProvider = statisticalInteractProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<LoadSerialInteract> loadSerialInteractProvider,
      Provider<StatisticalInteract> statisticalInteractProvider) {
    return new App_MembersInjector(dispatchingAndroidInjectorProvider, loadSerialInteractProvider, statisticalInteractProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are assigned in this fixed order; if a Provider's get throws, the earlier fields stay
    // assigned and the later ones stay unset.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLoadSerialInteract(instance, loadSerialInteractProvider.get());
    injectStatisticalInteract(instance, statisticalInteractProvider.get());
  }

  public static void injectDispatchingAndroidInjector(App instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // The field is written directly, so it must stay visible from this package; making it private
    // in App would break this line.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectLoadSerialInteract(App instance,
      LoadSerialInteract loadSerialInteract) {
    instance.loadSerialInteract = loadSerialInteract;
  }

  public static void injectStatisticalInteract(App instance,
      StatisticalInteract statisticalInteract) {
    instance.statisticalInteract = statisticalInteract;
  }
}
