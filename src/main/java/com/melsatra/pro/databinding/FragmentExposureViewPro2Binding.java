/*
 * Holds typed references to the views of the fragment_exposure_view_pro2 layout and two bindable
 * view-model slots. The views are a reset button, a long-shutter edit field, a discrete EV seek
 * bar, an exposure-mode spinner, text labels, four horizontal wheel views, and their row layouts
 * and dividers. The static inflate and bind factories pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return a concrete subclass built
 * through the protected constructor. Callers then hand view models to the abstract setters; the
 * subclass stores them in the protected fields that the getters read back.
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
import com.melsatra.pro.viewmodel.pro2.ExposureViewModel2;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Abstract because the setters and the rebinding logic live in a concrete subclass; this type only
 * fixes the public shape that fragments code against.
 */
public abstract class FragmentExposureViewPro2Binding extends ViewDataBinding {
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
   * Stays null until setPreviewViewModel is called, so getPreviewViewModel returns null on a fresh
   * binding.
   */
  @Bindable
  protected PreviewViewModel2 mPreviewViewModel;

  @Bindable
  protected ExposureViewModel2 mViewModel;

  /**
   * Each view argument is stored as given and the fields are final, so a binding keeps pointing at
   * one inflated view tree for its whole life.
   */
  protected FragmentExposureViewPro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetExposure, View dividerEv, View dividerIso, View dividerIsoCap,
      View dividerLongShutter, View dividerShutter, View dividerWb, EditText etLongShutter,
      ImageView ivLeftEv, ImageView ivRightEv, LinearLayout layoutEv, RelativeLayout layoutIso,
      RelativeLayout layoutIsoCap, LinearLayout layoutLongShutter, LinearLayout layoutShutter,
      RelativeLayout layoutWb, DiscreteSeekBar sbEv, Spinner spExposureMode, TextView tvEv,
      TextView tvIso, TextView tvIsoCap, TextView tvShutter, TextView tvWb,
      HorizontalProgressWheelView wvIso, HorizontalProgressWheelView wvIsoCap,
      HorizontalProgressWheelView wvShutter, HorizontalProgressWheelView wvWb) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register
    // listeners for, by slot index.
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
   * The implementing subclass is expected to store the value in mPreviewViewModel and schedule a
   * rebind; a null argument clears it.
   */
  public abstract void setPreviewViewModel(@Nullable PreviewViewModel2 previewViewModel);

  @Nullable
  public PreviewViewModel2 getPreviewViewModel() {
    return mPreviewViewModel;
  }

  public abstract void setViewModel(@Nullable ExposureViewModel2 viewModel);

  @Nullable
  public ExposureViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default DataBindingComponent, so any custom component set through
   * DataBindingUtil also applies here.
   */
  @NonNull
  public static FragmentExposureViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExposureViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentExposureViewPro2Binding>inflateInternal(inflater, R.layout.fragment_exposure_view_pro2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExposureViewPro2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root view has no parent and no layout
    // parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExposureViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExposureViewPro2Binding>inflateInternal(inflater, R.layout.fragment_exposure_view_pro2, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated from fragment_exposure_view_pro2, rather than
   * inflating a new one.
   */
  public static FragmentExposureViewPro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExposureViewPro2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the view must come
    // from this layout for the lookup by layout id to give this subclass.
    return (FragmentExposureViewPro2Binding)bind(component, view, R.layout.fragment_exposure_view_pro2);
  }
}
