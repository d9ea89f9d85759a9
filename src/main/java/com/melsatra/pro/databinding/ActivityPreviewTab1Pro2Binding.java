/*
 * Abstract binding for the activity_preview_tab1_pro2 layout, tied to PreviewViewModel2. It
 * exposes the TabLayout and its four TabItem children as fields and holds the model for subclasses
 * to bind. The static inflate and bind methods obtain instances through ViewDataBinding, which
 * creates the concrete subclass and hands it the views found in the inflated tree.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPreviewTab1Pro2Binding extends ViewDataBinding {
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabLayout tabs;

  @Bindable
  protected PreviewViewModel2 mViewModel;

  /**
   * Takes views already located by the runtime; _localFieldCount is the number of observed slots
   * the subclass tracks.
   */
  protected ActivityPreviewTab1Pro2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabItem tabItem4,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabs = tabs;
  }

  /**
   * Implementations must write the model into mViewModel, since getViewModel only reads that
   * field.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

  @Nullable
  public PreviewViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewTab1Pro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root gives layout params and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1Pro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach inflateInternal with the activity_preview_tab1_pro2 layout id.
    return ViewDataBinding.<ActivityPreviewTab1Pro2Binding>inflateInternal(inflater, R.layout.activity_preview_tab1_pro2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTab1Pro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1Pro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<ActivityPreviewTab1Pro2Binding>inflateInternal(inflater, R.layout.activity_preview_tab1_pro2, null, false, component);
  }

  public static ActivityPreviewTab1Pro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewTab1Pro2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding for the pro2 tab layout id to this type.
    return (ActivityPreviewTab1Pro2Binding)bind(component, view, R.layout.activity_preview_tab1_pro2);
  }
}
