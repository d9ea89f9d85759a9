/*
 * Gives typed access to the views of the activity_main layout and holds the MainViewModel to bind,
 * with static inflate and bind entry points that all end in ViewDataBinding. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts. Those counterparts name R.layout.activity_main, so the binding is looked up by
 * that layout id. setViewModel is left abstract for the concrete subclass.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.MainViewModel;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Base binding for the activity_main layout with a MainViewModel. The constructor takes the views
 * in the order of ActivityMainBindingImpl's super call, which is not alphabetical.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button llImage;

  @NonNull
  public final LinearLayout llPanorama;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View toolbar;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The component, root view and local field count go unchanged to ViewDataBinding. The views then
   * fill the final fields, in the order stated above.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button llImage, LinearLayout llPanorama, LinearLayout llVideo, EditText etContent,
      CirclePageIndicator indicator, LinearLayout llDots, ViewPager viewPager, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImage = llImage;
    this.llPanorama = llPanorama;
    this.llVideo = llVideo;
    this.etContent = etContent;
    this.indicator = indicator;
    this.llDots = llDots;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil.setDefaultComponent last stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true and root is not null, the inflated layout is
    // added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached, and layout params that a parent would
    // supply are not applied.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_main, because the binding is chosen by
    // that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
