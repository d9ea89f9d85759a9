/*
 * Abstract data-binding class for the activity_preview_tab1_titan layout: it keeps the TabLayout
 * and its four TabItem views as final fields and holds a PreviewViewModelTitan that only a
 * subclass's setViewModel assigns. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. When the caller passes no
 * component, DataBindingUtil's default component is used, and the data-binding runtime returns the
 * concrete binding for that layout.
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
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPreviewTab1TitanBinding extends ViewDataBinding {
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

  /**
   * Marked Bindable so the property can be observed; it stays null until setViewModel runs, and
   * getViewModel just hands it back.
   */
  @Bindable
  protected PreviewViewModelTitan mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass in this
   * package passes 2.
   */
  protected ActivityPreviewTab1TitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabItem tabItem4, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

  @Nullable
  public PreviewViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewTab1TitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1TitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPreviewTab1TitanBinding>inflateInternal(inflater, R.layout.activity_preview_tab1_titan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTab1TitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1TitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPreviewTab1TitanBinding>inflateInternal(inflater, R.layout.activity_preview_tab1_titan, null, false, component);
  }

  @NonNull
  public static ActivityPreviewTab1TitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab1TitanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of this layout, since bind resolves the binding
    // class from the layout id.
    return (ActivityPreviewTab1TitanBinding)bind(component, view, R.layout.activity_preview_tab1_titan);
  }
}
