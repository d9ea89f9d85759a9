/*
 * Holds the back ImageView of the toolbar_blc layout and a BlcViewModel, and offers factories that
 * inflate the layout or bind an existing view. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.toolbar_blc and casts the result to this type; the view
 * model is set afterwards through setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.BlcViewModel;

/**
 * Base binding for the toolbar_blc layout with a BlcViewModel.
 */
public abstract class ToolbarBlcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected BlcViewModel mViewModel;

  /**
   * Only one view is kept; _localFieldCount tells the base class how many observables the subclass
   * watches.
   */
  protected ToolbarBlcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable BlcViewModel viewModel);

  @Nullable
  public BlcViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarBlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the toolbar is not added to
    // it.
    return ViewDataBinding.<ToolbarBlcBinding>inflateInternal(inflater, R.layout.toolbar_blc, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarBlcBinding>inflateInternal(inflater, R.layout.toolbar_blc, null, false, component);
  }

  @NonNull
  public static ToolbarBlcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBlcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBlcBinding)bind(component, view, R.layout.toolbar_blc);
  }
}
