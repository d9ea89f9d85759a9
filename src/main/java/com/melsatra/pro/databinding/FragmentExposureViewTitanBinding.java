/*
 * Holds typed references to the views of the fragment_exposure_view_titan layout and two bindable
 * view-model slots typed to the Titan view models. The views match the Pro2 exposure binding: a
 * reset button, a long-shutter edit field, an EV seek bar, an exposure-mode spinner, labels, four
 * wheel views, and their row layouts and dividers. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and those calls
 * build the concrete subclass through the protected constructor. View models go in through the
 * abstract setters and are read back through the getters from the protected fields.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan;
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Abstract so the concrete subclass can supply the setters and decide which view-model fields it
 * observes; fragments depend only on this type.
 */
public abstract class FragmentExposureViewTitanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetExposure;

  @NonNull
  public final View dividerEv;

  @NonNull
  public final View dividerIso;

  @NonNull
  public final View dividerIsoCap;

  @NonNull
  public final View dividerLongShutter;

  @NonNull
  public final View dividerShutter;

  @NonNull
  public final View dividerWb;

  @NonNull
  public final EditText etLongShutter;

  @NonNull
  public final ImageView ivLeftEv;

  @NonNull
  public final ImageView ivRightEv;

  @NonNull
  public final LinearLayout layoutEv;

  @NonNull
  public final RelativeLayout layoutIso;

  @NonNull
  public final RelativeLayout layoutIsoCap;

  @NonNull
  public final LinearLayout layoutLongShutter;

  @NonNull
  public final LinearLayout layoutShutter;

  @NonNull
  public final RelativeLayout layoutWb;

  @NonNull
  public final DiscreteSeekBar sbEv;

  @NonNull
  public final Spinner spExposureMode;

  @NonNull
  public final TextView tvEv;

  @NonNull
  public final TextView tvIso;

  @NonNull
  public final TextView tvIsoCap;

  @NonNull
  public final TextView tvShutter;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final HorizontalProgressWheelView wvIso;

  @NonNull
  public final HorizontalProgressWheelView wvIsoCap;

  @NonNull
  public final HorizontalProgressWheelView wvShutter;

  @NonNull
  public final HorizontalProgressWheelView wvWb;

  /**
   * Null until setPreviewViewModel is called; getPreviewViewModel returns it as is.
   */
  @Bindable
  protected PreviewViewModelTitan mPreviewViewModel;

  /**
   * Typed to ExposureViewModelTitan rather than the Pro2 model, so a Titan fragment cannot be
   * handed the other model by mistake.
   */
  @Bindable
  protected ExposureViewModelTitan mViewModel;

  /**
   * The view arguments come in the same order as the field declarations, and each one is kept for
   * the binding's lifetime in a final field.
   */
  protected FragmentExposureViewTitanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnResetExposure, View dividerEv, View dividerIso,
      View dividerIsoCap, View dividerLongShutter, View dividerShutter, View dividerWb,
      EditText etLongShutter, ImageView ivLeftEv, ImageView ivRightEv, LinearLayout layoutEv,
      RelativeLayout layoutIso, RelativeLayout layoutIsoCap, LinearLayout layoutLongShutter,
      LinearLayout layoutShutter, RelativeLayout layoutWb, DiscreteSeekBar sbEv,
      Spinner spExposureMode, TextView tvEv, TextView tvIso, TextView tvIsoCap, TextView tvShutter,
      TextView tvWb, HorizontalProgressWheelView wvIso, HorizontalProgressWheelView wvIsoCap,
      HorizontalProgressWheelView wvShutter, HorizontalProgressWheelView wvWb) {
    // The local field count sizes the listener slots that ViewDataBinding keeps for observable
    // view-model fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetExposure = btnResetExposure;
    this.dividerEv = dividerEv;
    this.dividerIso = dividerIso;
    this.dividerIsoCap = dividerIsoCap;
    this.dividerLongShutter = dividerLongShutter;
    this.dividerShutter = dividerShutter;
    this.dividerWb = dividerWb;
    this.etLongShutter = etLongShutter;
    this.ivLeftEv = ivLeftEv;
    this.ivRightEv = ivRightEv;
    this.layoutEv = layoutEv;
    this.layoutIso = layoutIso;
    this.layoutIsoCap = layoutIsoCap;
    this.layoutLongShutter = layoutLongShutter;
    this.layoutShutter = layoutShutter;
    this.layoutWb = layoutWb;
    this.sbEv = sbEv;
    this.spExposureMode = spExposureMode;
    this.tvEv = tvEv;
    this.tvIso = tvIso;
    this.tvIsoCap = tvIsoCap;
    this.tvShutter = tvShutter;
    this.tvWb = tvWb;
    this.wvIso = wvIso;
    this.wvIsoCap = wvIsoCap;
    this.wvShutter = wvShutter;
    this.wvWb = wvWb;
  }

  /**
   * The subclass implements this by storing the model and requesting a rebind; passing null
   * detaches the current one.
   */
  public abstract void setPreviewViewModel(@Nullable PreviewViewModelTitan previewViewModel);

  @Nullable
  public PreviewViewModelTitan getPreviewViewModel() {
    return mPreviewViewModel;
  }

  public abstract void setViewModel(@Nullable ExposureViewModelTitan viewModel);

  @Nullable
  public ExposureViewModelTitan getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component, so a component installed globally is
   * picked up without passing it here.
   */
  @NonNull
  public static FragmentExposureViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExposureViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_exposure_view_titan; attachToRoot follows normal LayoutInflater rules,
    // adding the view to root only when true.
    return ViewDataBinding.<FragmentExposureViewTitanBinding>inflateInternal(inflater, R.layout.fragment_exposure_view_titan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExposureViewTitanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExposureViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExposureViewTitanBinding>inflateInternal(inflater, R.layout.fragment_exposure_view_titan, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_exposure_view_titan, such as a fragment's
   * existing root.
   */
  public static FragmentExposureViewTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExposureViewTitanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast from the ViewDataBinding returned by the base bind; a view from a different layout
    // would not yield this type.
    return (FragmentExposureViewTitanBinding)bind(component, view, R.layout.fragment_exposure_view_titan);
  }
}
