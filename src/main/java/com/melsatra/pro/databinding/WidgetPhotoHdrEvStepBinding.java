/*
 * A data-binding class for the widget_photo_hdr_ev_step layout that holds references to its five
 * views and a bindable PhotoViewModel. Concrete subclasses implement setViewModel, and layout
 * expressions read the model through getViewModel. The static inflate methods create new views
 * from the layout, while bind wraps a view that is already inflated. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Base binding for the widget_photo_hdr_ev_step layout with a pro1 PhotoViewModel.
 */
public abstract class WidgetPhotoHdrEvStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftHdrEvStep;

  @NonNull
  public final ImageView ivRightHdrEvStep;

  @NonNull
  public final LinearLayout layoutPhotoHdrEvStep;

  @NonNull
  public final DiscreteSeekBar sbHdrEvStep;

  @NonNull
  public final TextView tvHdrEvStep;

  @Bindable
  protected PhotoViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields. The view arguments are kept exactly as passed.
   */
  protected WidgetPhotoHdrEvStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftHdrEvStep, ImageView ivRightHdrEvStep, LinearLayout layoutPhotoHdrEvStep,
      DiscreteSeekBar sbHdrEvStep, TextView tvHdrEvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftHdrEvStep = ivLeftHdrEvStep;
    this.ivRightHdrEvStep = ivRightHdrEvStep;
    this.layoutPhotoHdrEvStep = layoutPhotoHdrEvStep;
    this.sbHdrEvStep = sbHdrEvStep;
    this.tvHdrEvStep = tvHdrEvStep;
  }

  /**
   * A null argument is allowed, which leaves the layout bound to no model.
   */
  public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

  @Nullable
  public PhotoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, the root only supplies layout params and the caller adds
   * binding.getRoot() itself.
   */
  @NonNull
  public static WidgetPhotoHdrEvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPhotoHdrEvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type directly from the layout id,
    // with no cast.
    return ViewDataBinding.<WidgetPhotoHdrEvStepBinding>inflateInternal(inflater, R.layout.widget_photo_hdr_ev_step, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetPhotoHdrEvStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPhotoHdrEvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view, and no parent layout
    // params are applied to it.
    return ViewDataBinding.<WidgetPhotoHdrEvStepBinding>inflateInternal(inflater, R.layout.widget_photo_hdr_ev_step, null, false, component);
  }

  @NonNull
  public static WidgetPhotoHdrEvStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPhotoHdrEvStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the general ViewDataBinding type for the given
    // layout id.
    return (WidgetPhotoHdrEvStepBinding)bind(component, view, R.layout.widget_photo_hdr_ev_step);
  }
}
