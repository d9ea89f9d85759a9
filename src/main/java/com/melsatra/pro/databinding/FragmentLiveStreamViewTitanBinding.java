/*
 * Binds the fragment_live_stream_view_titan layout to a LiveStreamViewModelTitan and exposes its
 * views as public final fields. The field set matches the Pro2 live-stream binding name for name
 * and type, except that there is no spStitchMode spinner. Instances come from the static
 * factories: component-free overloads read DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads, which pass the layout id to ViewDataBinding. The model sits in the
 * protected mViewModel field, read by getViewModel and written through the abstract setViewModel.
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
import com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Kept abstract, so only a concrete subclass with a setViewModel body can be instantiated.
 */
public abstract class FragmentLiveStreamViewTitanBinding extends ViewDataBinding {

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

  /**
   * Holds the discreteseekbar library's widget rather than android.widget.SeekBar, so its
   * listeners and range setters follow that library's API.
   */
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
  protected LiveStreamViewModelTitan mViewModel;

  protected FragmentLiveStreamViewTitanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLiveBitrate, View dividerLiveFramerate,
      View dividerLiveSingleLensResolution, ImageView ivLeftLiveBitrate, ImageView ivLiveArrow,
      ImageView ivRightLiveBitrate, LinearLayout layoutLiveBitrate,
      RelativeLayout layoutLiveFramerate, LinearLayout layoutLiveSingleLensResolution,
      RelativeLayout layoutLiveStreamingUrl, DiscreteSeekBar sbLiveBitrate,
      Spinner spLiveContentType, Spinner spLiveFormat, Spinner spLiveMode, Spinner spLiveProjection,
      Spinner spLiveSingleLensResolution, Spinner spLiveStitchResolution,
      Switch swLiveSaveOrigin, Switch swLiveSaveStitch, TextView tvBitrateName,
      TextView tvLiveBitrate, TextView tvLiveCalibrateStitchingEffect, TextView tvLiveFramerate,
      TextView tvLiveUrl, TextView tvLiveUrlValue) {
    // Java requires the super call first; it links the binding to the root view and the component
    // before any view field is filled.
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
    this.swLiveSaveOrigin = swLiveSaveOrigin;
    this.swLiveSaveStitch = swLiveSaveStitch;
    this.tvBitrateName = tvBitrateName;
    this.tvLiveBitrate = tvLiveBitrate;
    this.tvLiveCalibrateStitchingEffect = tvLiveCalibrateStitchingEffect;
    this.tvLiveFramerate = tvLiveFramerate;
    this.tvLiveUrl = tvLiveUrl;
    this.tvLiveUrlValue = tvLiveUrlValue;
  }

  public abstract void setViewModel(@Nullable LiveStreamViewModelTitan viewModel);

  @Nullable
  public LiveStreamViewModelTitan getViewModel() {
    // Returns the field as is, with no copy; before any assignment it is null, as the @Nullable
    // marker warns.
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveStreamViewTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveStreamViewTitanBinding>inflateInternal(inflater, R.layout.fragment_live_stream_view_titan, null, false, component);
  }

  @NonNull
  public static FragmentLiveStreamViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflateInternal call as the single-argument path, except that root and attachToRoot
    // come from the caller instead of null and false.
    return ViewDataBinding.<FragmentLiveStreamViewTitanBinding>inflateInternal(inflater, R.layout.fragment_live_stream_view_titan, root, attachToRoot, component);
  }

  public static FragmentLiveStreamViewTitanBinding bind(@NonNull View view) {
    // bind does not inflate; it builds a binding over a view tree that was produced from
    // fragment_live_stream_view_titan.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStreamViewTitanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-type result of ViewDataBinding.bind back to this class; the layout id decides
    // which binding is created.
    return (FragmentLiveStreamViewTitanBinding)bind(component, view, R.layout.fragment_live_stream_view_titan);
  }
}
