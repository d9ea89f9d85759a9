/*
 * Gives code typed handles to the views of the fragment_live_stream_view_pro2 layout and carries
 * the LiveStreamViewModel2 that the layout reads. Callers never construct it directly: the static
 * inflate and bind methods either create the view tree or wrap an existing one. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that do the work. The protected constructor stores each view in a final
 * field, while the model lives in mViewModel, returned by getViewModel and written through the
 * abstract setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Abstract because setViewModel has no body here, so every instance a caller receives is of a
 * concrete subclass that supplies it.
 */
public abstract class FragmentLiveStreamViewPro2Binding extends ViewDataBinding {

  /**
   * Every view field is final and assigned once in the constructor, so each field keeps referring
   * to the same view object for as long as the binding lives and there is no need to look views up
   * again.
   */
  @NonNull
  public final View dividerLiveBitrate;

  @NonNull
  public final View dividerLiveFramerate;

  @NonNull
  public final View dividerLiveSingleLensResolution;

  @NonNull
  public final ImageView ivLeftLiveBitrate;

  @NonNull
  public final ImageView ivLiveArrow;

  @NonNull
  public final ImageView ivRightLiveBitrate;

  @NonNull
  public final LinearLayout layoutLiveBitrate;

  @NonNull
  public final RelativeLayout layoutLiveFramerate;

  @NonNull
  public final LinearLayout layoutLiveSingleLensResolution;

  @NonNull
  public final RelativeLayout layoutLiveStreamingUrl;

  @NonNull
  public final DiscreteSeekBar sbLiveBitrate;

  @NonNull
  public final Spinner spLiveContentType;

  @NonNull
  public final Spinner spLiveFormat;

  @NonNull
  public final Spinner spLiveMode;

  @NonNull
  public final Spinner spLiveProjection;

  @NonNull
  public final Spinner spLiveSingleLensResolution;

  @NonNull
  public final Spinner spLiveStitchResolution;

  /**
   * spStitchMode has no counterpart in FragmentLiveStreamViewTitanBinding, so code shared between
   * the two live-stream bindings cannot reach it through a common path.
   */
  @NonNull
  public final Spinner spStitchMode;

  @NonNull
  public final Switch swLiveSaveOrigin;

  @NonNull
  public final Switch swLiveSaveStitch;

  @NonNull
  public final TextView tvBitrateName;

  @NonNull
  public final TextView tvLiveBitrate;

  @NonNull
  public final TextView tvLiveCalibrateStitchingEffect;

  @NonNull
  public final TextView tvLiveFramerate;

  @NonNull
  public final TextView tvLiveUrl;

  @NonNull
  public final TextView tvLiveUrlValue;

  @Bindable
  protected LiveStreamViewModel2 mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its set of observed fields;
   * the view arguments follow in the same order as the field declarations and are stored as given.
   */
  protected FragmentLiveStreamViewPro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLiveBitrate, View dividerLiveFramerate, View dividerLiveSingleLensResolution,
      ImageView ivLeftLiveBitrate, ImageView ivLiveArrow, ImageView ivRightLiveBitrate,
      LinearLayout layoutLiveBitrate, RelativeLayout layoutLiveFramerate,
      LinearLayout layoutLiveSingleLensResolution, RelativeLayout layoutLiveStreamingUrl,
      DiscreteSeekBar sbLiveBitrate, Spinner spLiveContentType, Spinner spLiveFormat,
      Spinner spLiveMode, Spinner spLiveProjection, Spinner spLiveSingleLensResolution,
      Spinner spLiveStitchResolution, Spinner spStitchMode, Switch swLiveSaveOrigin,
      Switch swLiveSaveStitch, TextView tvBitrateName, TextView tvLiveBitrate,
      TextView tvLiveCalibrateStitchingEffect, TextView tvLiveFramerate, TextView tvLiveUrl,
      TextView tvLiveUrlValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLiveBitrate = dividerLiveBitrate;
    this.dividerLiveFramerate = dividerLiveFramerate;
    this.dividerLiveSingleLensResolution = dividerLiveSingleLensResolution;
    this.ivLeftLiveBitrate = ivLeftLiveBitrate;
    this.ivLiveArrow = ivLiveArrow;
    this.ivRightLiveBitrate = ivRightLiveBitrate;
    this.layoutLiveBitrate = layoutLiveBitrate;
    this.layoutLiveFramerate = layoutLiveFramerate;
    this.layoutLiveSingleLensResolution = layoutLiveSingleLensResolution;
    this.layoutLiveStreamingUrl = layoutLiveStreamingUrl;
    this.sbLiveBitrate = sbLiveBitrate;
    this.spLiveContentType = spLiveContentType;
    this.spLiveFormat = spLiveFormat;
    this.spLiveMode = spLiveMode;
    this.spLiveProjection = spLiveProjection;
    this.spLiveSingleLensResolution = spLiveSingleLensResolution;
    this.spLiveStitchResolution = spLiveStitchResolution;
    this.spStitchMode = spStitchMode;
    this.swLiveSaveOrigin = swLiveSaveOrigin;
    this.swLiveSaveStitch = swLiveSaveStitch;
    this.tvBitrateName = tvBitrateName;
    this.tvLiveBitrate = tvLiveBitrate;
    this.tvLiveCalibrateStitchingEffect = tvLiveCalibrateStitchingEffect;
    this.tvLiveFramerate = tvLiveFramerate;
    this.tvLiveUrl = tvLiveUrl;
    this.tvLiveUrlValue = tvLiveUrlValue;
  }

  public abstract void setViewModel(@Nullable LiveStreamViewModel2 viewModel);

  @Nullable
  public LiveStreamViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveStreamViewPro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding, typed
    // here by the explicit type argument.
    return ViewDataBinding.<FragmentLiveStreamViewPro2Binding>inflateInternal(inflater, R.layout.fragment_live_stream_view_pro2, null, false, component);
  }

  @NonNull
  public static FragmentLiveStreamViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveStreamViewPro2Binding>inflateInternal(inflater, R.layout.fragment_live_stream_view_pro2, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated instead of creating a new one; the view has to come
   * from fragment_live_stream_view_pro2, because that layout id is what selects the binding built
   * below.
   */
  public static FragmentLiveStreamViewPro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStreamViewPro2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is required because ViewDataBinding.bind returns the base type; in this call the
    // component comes before the view, the reverse of the public overloads.
    return (FragmentLiveStreamViewPro2Binding)bind(component, view, R.layout.fragment_live_stream_view_pro2);
  }
}
