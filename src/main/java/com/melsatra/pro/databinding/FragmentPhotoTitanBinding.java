/*
 * Holds typed references to the views of the fragment_photo_titan layout, together with the
 * PhotoViewModelTitan they are bound to. An instance comes from inflate, which builds the view
 * tree from that layout, or from bind, which attaches to a tree that is already inflated. Both
 * paths end in ViewDataBinding's static helpers and use the default binding component unless one
 * is passed in. The constructor only stores the views it receives, so every view field is fixed
 * for the life of the object. The view model lives in mViewModel, is read through getViewModel and
 * is set through the abstract setViewModel.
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
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class FragmentPhotoTitanBinding extends ViewDataBinding {
  @NonNull
  public final View dividerPhotoBracketEvStep;

  @NonNull
  public final View dividerPhotoContentType;

  @NonNull
  public final View dividerPhotoOpticalFlow;

  @NonNull
  public final View dividerPhotoRawType;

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
  protected PhotoViewModelTitan mViewModel;

  /**
   * Views arrive in the same order as the field declarations. Several parameters share a type
   * (four Views, five LinearLayouts, two Spinners, two Switches, two wheel views), so swapping two
   * of them still compiles but silently wires the wrong widget to the field.
   */
  protected FragmentPhotoTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerPhotoBracketEvStep, View dividerPhotoContentType, View dividerPhotoOpticalFlow,
      View dividerPhotoRawType, EditText etPhotoTimelapseInterval, ImageView ivLeftBracketEvStep,
      ImageView ivRightBracketEvStep, LinearLayout layoutPhotoBracketEvStep,
      LinearLayout layoutPhotoContentType, LinearLayout layoutPhotoInterval,
      LinearLayout layoutPhotoOpticalFlow, LinearLayout layoutPhotoRawType,
      DiscreteSeekBar sbBracketEvStep, Spinner spPhotoContentType, Spinner spPhotoMode,
      Switch swOpticalFlow, Switch swPhotoRawType, TextView tvAeb, TextView tvBracketEvStep,
      TextView tvDelay, HorizontalProgressWheelView wvAeb, HorizontalProgressWheelView wvDelayTimer) {
    // The base constructor must run first; _localFieldCount is handed to it unchanged so it can
    // size its bookkeeping for observed fields.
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

  /**
   * Declared without a body here, so what storing a null view model does, and whether views
   * refresh at once, depends on the concrete subclass.
   */
  public abstract void setViewModel(@Nullable PhotoViewModelTitan viewModel);

  @Nullable
  public PhotoViewModelTitan getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the application registered one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_photo_titan under root. With attachToRoot true the new tree is
    // added to root; with false, root only supplies layout parameters. The new root view is then
    // bound.
    return ViewDataBinding.<FragmentPhotoTitanBinding>inflateInternal(inflater, R.layout.fragment_photo_titan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoTitanBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, which passes no parent, so the returned root is detached and
    // has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentPhotoTitanBinding>inflateInternal(inflater, R.layout.fragment_photo_titan, null, false, component);
  }

  public static FragmentPhotoTitanBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_photo_titan layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for that layout id on the given view, using the supplied component.
    return (FragmentPhotoTitanBinding)bind(component, view, R.layout.fragment_photo_titan);
  }
}
