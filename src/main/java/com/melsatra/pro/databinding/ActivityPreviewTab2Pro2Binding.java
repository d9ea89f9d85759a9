/*
 * Abstract data-binding class for activity_preview_tab2_pro2: it holds the TabLayout, three
 * TabItem views and a PreviewViewModel2. setViewModel is left to a subclass. Each inflate or bind
 * overload resolves to ViewDataBinding with this layout id, using DataBindingUtil's default
 * component unless one is given.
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

public abstract class ActivityPreviewTab2Pro2Binding extends ViewDataBinding {
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabs;

  /**
   * Bindable property, set only by the subclass's setViewModel; until then getViewModel returns
   * null.
   */
  @Bindable
  protected PreviewViewModel2 mViewModel;

  /**
   * The base constructor takes the count of observed fields; the subclass passes 2.
   */
  protected ActivityPreviewTab2Pro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

  @Nullable
  public PreviewViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewTab2Pro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2Pro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new views under root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityPreviewTab2Pro2Binding>inflateInternal(inflater, R.layout.activity_preview_tab2_pro2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTab2Pro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2Pro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPreviewTab2Pro2Binding>inflateInternal(inflater, R.layout.activity_preview_tab2_pro2, null, false, component);
  }

  @NonNull
  public static ActivityPreviewTab2Pro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2Pro2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_preview_tab2_pro2, or the cast fails.
    return (ActivityPreviewTab2Pro2Binding)bind(component, view, R.layout.activity_preview_tab2_pro2);
  }
}
