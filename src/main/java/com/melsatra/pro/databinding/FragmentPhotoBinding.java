/*
 * Connects the fragment_photo layout to a PhotoViewModel and exposes its views as public final
 * fields, including two HorizontalProgressWheelView widgets from the app's own ui.widget package.
 * Inflation and binding go through the static methods. Their component-free forms take
 * DataBindingUtil.getDefaultComponent() and forward to deprecated forms that call ViewDataBinding
 * with R.layout.fragment_photo. The constructor only stores the views; the model field is read by
 * getViewModel and written through the abstract setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Cannot be instantiated itself; what inflate and bind return is a subclass that implements
 * setViewModel.
 */
public abstract class FragmentPhotoBinding extends ViewDataBinding {

  @NonNull
  public final View dividerPhotoBracketEvStep;

  @NonNull
  public final View dividerPhotoContentType;

  /**
   * dividerPhotoHdrEvStep exists only in this binding and not in FragmentPhotoPro2Binding, so code
   * shared between the two photo bindings cannot rely on it.
   */
  @NonNull
  public final View dividerPhotoHdrEvStep;

  @NonNull
  public final View dividerPhotoOpticalFlow;

  @NonNull
  public final ImageView ivLeftBracketEvStep;

  @NonNull
  public final ImageView ivRightBracketEvStep;

  @NonNull
  public final LinearLayout layoutPhotoBracketEvStep;

  @NonNull
  public final LinearLayout layoutPhotoContentType;

  @NonNull
  public final LinearLayout layoutPhotoOpticalFlow;

  @NonNull
  public final DiscreteSeekBar sbBracketEvStep;

  @NonNull
  public final Spinner spPhotoContentType;

  @NonNull
  public final Spinner spPhotoMode;

  @NonNull
  public final Switch swOpticalFlow;

  @NonNull
  public final TextView tvAeb;

  @NonNull
  public final TextView tvBracketEvStep;

  @NonNull
  public final TextView tvDelay;

  /**
   * Typed as the app's HorizontalProgressWheelView, so the layout must declare that exact class
   * for this view.
   */
  @NonNull
  public final HorizontalProgressWheelView wvAeb;

  @NonNull
  public final HorizontalProgressWheelView wvDelayTimer;

  @Bindable
  protected PhotoViewModel mViewModel;

  /**
   * The views arrive in declaration order after the base arguments; _localFieldCount is handed to
   * ViewDataBinding to size its observed-field table.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerPhotoBracketEvStep, View dividerPhotoContentType, View dividerPhotoHdrEvStep,
      View dividerPhotoOpticalFlow, ImageView ivLeftBracketEvStep, ImageView ivRightBracketEvStep,
      LinearLayout layoutPhotoBracketEvStep, LinearLayout layoutPhotoContentType,
      LinearLayout layoutPhotoOpticalFlow, DiscreteSeekBar sbBracketEvStep,
      Spinner spPhotoContentType, Spinner spPhotoMode, Switch swOpticalFlow, TextView tvAeb,
      TextView tvBracketEvStep, TextView tvDelay, HorizontalProgressWheelView wvAeb,
      HorizontalProgressWheelView wvDelayTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerPhotoBracketEvStep = dividerPhotoBracketEvStep;
    this.dividerPhotoContentType = dividerPhotoContentType;
    this.dividerPhotoHdrEvStep = dividerPhotoHdrEvStep;
    this.dividerPhotoOpticalFlow = dividerPhotoOpticalFlow;
    this.ivLeftBracketEvStep = ivLeftBracketEvStep;
    this.ivRightBracketEvStep = ivRightBracketEvStep;
    this.layoutPhotoBracketEvStep = layoutPhotoBracketEvStep;
    this.layoutPhotoContentType = layoutPhotoContentType;
    this.layoutPhotoOpticalFlow = layoutPhotoOpticalFlow;
    this.sbBracketEvStep = sbBracketEvStep;
    this.spPhotoContentType = spPhotoContentType;
    this.spPhotoMode = spPhotoMode;
    this.swOpticalFlow = swOpticalFlow;
    this.tvAeb = tvAeb;
    this.tvBracketEvStep = tvBracketEvStep;
    this.tvDelay = tvDelay;
    this.wvAeb = wvAeb;
    this.wvDelayTimer = wvDelayTimer;
  }

  /**
   * Abstract, so the subclass decides how a new model, or null, reaches the layout.
   */
  public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

  @Nullable
  public PhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attachToRoot is fixed at false and the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates straight to ViewDataBinding.inflateInternal with the fragment_photo layout id and
    // the caller's parent settings.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in has to be the root of a fragment_photo tree; the cast narrows the
    // base-type result.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
