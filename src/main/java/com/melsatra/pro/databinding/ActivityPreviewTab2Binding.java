/*
 * Abstract data-binding class for the activity_preview_tab2 layout, exposing the TabLayout and
 * three TabItem views and holding a pro1 PreviewViewModel. A subclass implements setViewModel. The
 * static inflate and bind overloads all pass this layout id to ViewDataBinding, and the shorter
 * forms supply DataBindingUtil's default component.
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

public abstract class ActivityPreviewTab2Binding extends ViewDataBinding {
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabs;

  /**
   * Observable through Bindable; null until a subclass's setViewModel stores a model, which is the
   * only value getViewModel returns.
   */
  @Bindable
  protected PreviewViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; this constructor only stores them after the
   * base class records the local field count.
   */
  protected ActivityPreviewTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPreviewTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root, false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPreviewTab2Binding>inflateInternal(inflater, R.layout.activity_preview_tab2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityPreviewTab2Binding>inflateInternal(inflater, R.layout.activity_preview_tab2, null, false, component);
  }

  @NonNull
  public static ActivityPreviewTab2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTab2Binding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of activity_preview_tab2, because the lookup is by
    // that layout id.
    return (ActivityPreviewTab2Binding)bind(component, view, R.layout.activity_preview_tab2);
  }
}
