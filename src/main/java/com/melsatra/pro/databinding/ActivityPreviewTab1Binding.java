/*
 * Abstract binding for the activity_preview_tab1 layout. It exposes the layout's TabLayout and its
 * four TabItem children as fields, and keeps a PreviewViewModel for subclasses to bind. Instances
 * come from the static inflate and bind methods, which go through ViewDataBinding so that the
 * concrete subclass is created with views already found in the inflated tree.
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
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPreviewTab1Binding extends ViewDataBinding {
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
  protected PreviewViewModel mViewModel;

  /**
   * Stores the views as given; _localFieldCount is the number of observed slots the subclass uses.
   */
  protected ActivityPreviewTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabItem tabItem4, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabs = tabs;
  }

  /**
   * The implementation must keep mViewModel in step with the model, since getViewModel returns
   * only that field.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_preview_tab1 layout id.
    return ViewDataBinding.<ActivityPreviewTab1Binding>inflateInternal(inflater, R.layout.activity_preview_tab1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is neither attached nor given container
    // layout params.
    return ViewDataBinding.<ActivityPreviewTab1Binding>inflateInternal(inflater, R.layout.activity_preview_tab1, null, false, component);
  }

  public static ActivityPreviewTab1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewTab1Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that is returned for the tab1 layout id to this type.
    return (ActivityPreviewTab1Binding)bind(component, view, R.layout.activity_preview_tab1);
  }
}
