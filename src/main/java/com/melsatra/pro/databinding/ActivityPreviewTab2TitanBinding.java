/*
 * Abstract data-binding class for activity_preview_tab2_titan, holding the TabLayout, three
 * TabItem views and a PreviewViewModelTitan set by a subclass's setViewModel. The static inflate
 * and bind overloads hand this layout id to ViewDataBinding. The forms without a component use
 * DataBindingUtil's default.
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

public abstract class ActivityPreviewTab2TitanBinding extends ViewDataBinding {
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabs;

  /**
   * Bindable so changes can be observed; null until setViewModel stores a model, and getViewModel
   * returns exactly this field.
   */
  @Bindable
  protected PreviewViewModelTitan mViewModel;

  /**
   * Stores the views the subclass found; _localFieldCount goes to the base class to size its
   * observer table.
   */
  protected ActivityPreviewTab2TitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

  @Nullable
  public PreviewViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewTab2TitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2TitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityPreviewTab2TitanBinding>inflateInternal(inflater, R.layout.activity_preview_tab2_titan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTab2TitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2TitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ActivityPreviewTab2TitanBinding>inflateInternal(inflater, R.layout.activity_preview_tab2_titan, null, false, component);
  }

  @NonNull
  public static ActivityPreviewTab2TitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2TitanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only when view is the root of activity_preview_tab2_titan, since bind resolves the
    // class from that layout id.
    return (ActivityPreviewTab2TitanBinding)bind(component, view, R.layout.activity_preview_tab2_titan);
  }
}
