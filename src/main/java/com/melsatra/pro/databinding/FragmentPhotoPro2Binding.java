/*
 * Links the fragment_photo_pro2 layout to a PhotoViewModel2 and keeps its views in public final
 * fields. Compared with FragmentPhotoBinding, it adds dividerPhotoRawType,
 * etPhotoTimelapseInterval, layoutPhotoInterval, layoutPhotoRawType and swPhotoRawType, and drops
 * dividerPhotoHdrEvStep. The static inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand
 * R.layout.fragment_photo_pro2 to ViewDataBinding. The model is stored in mViewModel, read by
 * getViewModel and assigned through the abstract setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Abstract; only a subclass providing setViewModel can be built, and inflate and bind return that
 * subclass.
 */
public abstract class FragmentPhotoPro2Binding extends ViewDataBinding {

  @NonNull
  public final View dividerPhotoBracketEvStep;

  @NonNull
  public final View dividerPhotoContentType;

  @NonNull
  public final View dividerPhotoOpticalFlow;

  @NonNull
  public final View dividerPhotoRawType;

  /**
   * An EditText, the only one in these bindings; its content is editable text, so any numeric
   * value has to be parsed by whoever reads it.
   */
  @NonNull
  public final EditText etPhotoTimelapseInterval;

  @NonNull
  public final ImageView ivLeftBracketEvStep;

  @NonNull
  public final ImageView ivRightBracketEvStep;

  @NonNull
  public final LinearLayout layoutPhotoBracketEvStep;

  @NonNull
  public final LinearLayout layoutPhotoContentType;

  @NonNull
  public final LinearLayout layoutPhotoInterval;

  @NonNull
  public final LinearLayout layoutPhotoOpticalFlow;

  @NonNull
  public final LinearLayout layoutPhotoRawType;

  @NonNull
  public final DiscreteSeekBar sbBracketEvStep;

  @NonNull
  public final Spinner spPhotoContentType;

  @NonNull
  public final Spinner spPhotoMode;

  @NonNull
  public final Switch swOpticalFlow;

  /**
   * Typed as android.widget.Switch, so the layout has to declare that class or a subclass of it
   * for this view.
   */
  @NonNull
  public final Switch swPhotoRawType;

  @NonNull
  public final TextView tvAeb;

  @NonNull
  public final TextView tvBracketEvStep;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final HorizontalProgressWheelView wvAeb;

  @NonNull
  public final HorizontalProgressWheelView wvDelayTimer;

  @Bindable
  protected PhotoViewModel2 mViewModel;

  /**
   * Arguments follow the field order; _localFieldCount sizes ViewDataBinding's table of observed
   * fields, and the views are stored untouched.
   */
  protected FragmentPhotoPro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerPhotoBracketEvStep, View dividerPhotoContentType, View dividerPhotoOpticalFlow,
      View dividerPhotoRawType, EditText etPhotoTimelapseInterval, ImageView ivLeftBracketEvStep,
      ImageView ivRightBracketEvStep, LinearLayout layoutPhotoBracketEvStep,
      LinearLayout layoutPhotoContentType, LinearLayout layoutPhotoInterval,
      LinearLayout layoutPhotoOpticalFlow, LinearLayout layoutPhotoRawType,
      DiscreteSeekBar sbBracketEvStep, Spinner spPhotoContentType, Spinner spPhotoMode,
      Switch swOpticalFlow, Switch swPhotoRawType, TextView tvAeb, TextView tvBracketEvStep,
      TextView tvDelay, HorizontalProgressWheelView wvAeb, HorizontalProgressWheelView wvDelayTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerPhotoBracketEvStep = dividerPhotoBracketEvStep;
    this.dividerPhotoContentType = dividerPhotoContentType;
    this.dividerPhotoOpticalFlow = dividerPhotoOpticalFlow;
    this.dividerPhotoRawType = dividerPhotoRawType;
    this.etPhotoTimelapseInterval = etPhotoTimelapseInterval;
    this.ivLeftBracketEvStep = ivLeftBracketEvStep;
    this.ivRightBracketEvStep = ivRightBracketEvStep;
    this.layoutPhotoBracketEvStep = layoutPhotoBracketEvStep;
    this.layoutPhotoContentType = layoutPhotoContentType;
    this.layoutPhotoInterval = layoutPhotoInterval;
    this.layoutPhotoOpticalFlow = layoutPhotoOpticalFlow;
    this.layoutPhotoRawType = layoutPhotoRawType;
    this.sbBracketEvStep = sbBracketEvStep;
    this.spPhotoContentType = spPhotoContentType;
    this.spPhotoMode = spPhotoMode;
    this.swOpticalFlow = swOpticalFlow;
    this.swPhotoRawType = swPhotoRawType;
    this.tvAeb = tvAeb;
    this.tvBracketEvStep = tvBracketEvStep;
    this.tvDelay = tvDelay;
    this.wvAeb = wvAeb;
    this.wvDelayTimer = wvDelayTimer;
  }

  public abstract void setViewModel(@Nullable PhotoViewModel2 viewModel);

  @Nullable
  public PhotoViewModel2 getViewModel() {
    // A plain field read that gives null until a model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoPro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoPro2Binding>inflateInternal(inflater, R.layout.fragment_photo_pro2, null, false, component);
  }

  @NonNull
  public static FragmentPhotoPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the tree joins root immediately,
    // and with false root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoPro2Binding>inflateInternal(inflater, R.layout.fragment_photo_pro2, root, attachToRoot, component);
  }

  public static FragmentPhotoPro2Binding bind(@NonNull View view) {
    // Wraps an existing fragment_photo_pro2 view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoPro2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the component argument precedes
    // the view here.
    return (FragmentPhotoPro2Binding)bind(component, view, R.layout.fragment_photo_pro2);
  }
}
