/*
 * Holds the toolbar_preview2 views that callers reach directly and the bound PreviewViewModel2.
 * There are four ImageViews for back, battery, charge and GPS, and two TextViews for the percent
 * and the title. The static inflate and bind helpers pass R.layout.toolbar_preview2 to the data
 * binding library, which returns the concrete subclass for that layout. Overloads without a
 * component forward to DataBindingUtil's default component. Subclasses implement setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

/**
 * Base binding for the toolbar_preview2 layout with a PreviewViewModel2: back, the battery, charge
 * and GPS icons, the battery percent and the title.
 */
public abstract class ToolbarPreview2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToolbarBattery;

  @NonNull
  public final ImageView ivToolbarCharge;

  @NonNull
  public final ImageView ivToolbarGps;

  @NonNull
  public final TextView tvToolbarPercent;

  @NonNull
  public final TextView tvToolbarTitle;

  @Bindable
  protected PreviewViewModel2 mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; the six views arrive
   * already cast and are never reassigned.
   */
  protected ToolbarPreview2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivToolbarBattery, ImageView ivToolbarCharge,
      ImageView ivToolbarGps, TextView tvToolbarPercent, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivToolbarBattery = ivToolbarBattery;
    this.ivToolbarCharge = ivToolbarCharge;
    this.ivToolbarGps = ivToolbarGps;
    this.tvToolbarPercent = tvToolbarPercent;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

  /**
   * Returns the model last stored by setViewModel, or null before any call.
   */
  @Nullable
  public PreviewViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarPreview2Binding>inflateInternal(inflater, R.layout.toolbar_preview2, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ToolbarPreview2Binding>inflateInternal(inflater, R.layout.toolbar_preview2, null, false, component);
  }

  @NonNull
  public static ToolbarPreview2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPreview2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a toolbar_preview2 layout, since the cast assumes the library
    // returns that layout's binding.
    return (ToolbarPreview2Binding)bind(component, view, R.layout.toolbar_preview2);
  }
}
