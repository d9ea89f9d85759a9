/*
 * Holds the toolbar_preview_titan views that callers reach directly and the bound
 * PreviewViewModelTitan. There are four ImageViews for back, battery, charge and GPS, and two
 * TextViews for the percent and the title. The static inflate and bind helpers pass
 * R.layout.toolbar_preview_titan to the data binding library, which returns the concrete subclass
 * for that layout. Overloads without a component argument forward to DataBindingUtil's default
 * component. The subclass decides in setViewModel how the model reaches the views.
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
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

/**
 * Base binding for the toolbar_preview_titan layout with a PreviewViewModelTitan: back, the
 * battery, charge and GPS icons, the battery percent and the title.
 */
public abstract class ToolbarPreviewTitanBinding extends ViewDataBinding {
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
  protected PreviewViewModelTitan mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; the six views are assigned
   * once and never change.
   */
  protected ToolbarPreviewTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

  /**
   * Returns the model last passed to setViewModel, or null if none was set.
   */
  @Nullable
  public PreviewViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarPreviewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPreviewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarPreviewTitanBinding>inflateInternal(inflater, R.layout.toolbar_preview_titan, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarPreviewTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPreviewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<ToolbarPreviewTitanBinding>inflateInternal(inflater, R.layout.toolbar_preview_titan, null, false, component);
  }

  @NonNull
  public static ToolbarPreviewTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPreviewTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a toolbar_preview_titan layout, since the cast assumes the library
    // returns that layout's binding.
    return (ToolbarPreviewTitanBinding)bind(component, view, R.layout.toolbar_preview_titan);
  }
}
