/*
 * Holds typed references to the views of the fragment_live_stream_view layout and one bindable
 * LiveStreamViewModel slot. The views are six spinners, two switches, a discrete bitrate seek bar
 * with left and right image views, labels for bitrate, frame rate and URL, plus their row layouts
 * and dividers. The inflate and bind factories pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass
 * through the protected constructor. The subclass implements setViewModel and stores the model in
 * mViewModel, which getViewModel returns.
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
import com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Abstract so the concrete subclass can provide setViewModel and the observation of model fields;
 * fragments code only against this type.
 */
public abstract class FragmentLiveStreamViewBinding extends ViewDataBinding {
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

  @NonNull
  public final Switch swLiveSaveOrigin;

  @NonNull
  public final Switch swLiveSaveStitch;

  @NonNull
  public final TextView tvBitrateName;

  @NonNull
  public final TextView tvLiveBitrate;

  @NonNull
  public final TextView tvLiveFramerate;

  @NonNull
  public final TextView tvLiveUrl;

  @NonNull
  public final TextView tvLiveUrlValue;

  /**
   * Null on a fresh binding until setViewModel is called, so getViewModel callers must handle
   * null.
   */
  @Bindable
  protected LiveStreamViewModel mViewModel;

  /**
   * The view arguments come in the same order as the field declarations, and each is held in a
   * final field for the life of the binding.
   */
  protected FragmentLiveStreamViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLiveBitrate, View dividerLiveFramerate,
      View dividerLiveSingleLensResolution, ImageView ivLeftLiveBitrate, ImageView ivLiveArrow,
      ImageView ivRightLiveBitrate, LinearLayout layoutLiveBitrate,
      RelativeLayout layoutLiveFramerate, LinearLayout layoutLiveSingleLensResolution,
      RelativeLayout layoutLiveStreamingUrl, DiscreteSeekBar sbLiveBitrate,
      Spinner spLiveContentType, Spinner spLiveFormat, Spinner spLiveMode, Spinner spLiveProjection,
      Spinner spLiveSingleLensResolution, Spinner spLiveStitchResolution,
      Switch swLiveSaveOrigin, Switch swLiveSaveStitch, TextView tvBitrateName,
      TextView tvLiveBitrate, TextView tvLiveFramerate, TextView tvLiveUrl,
      TextView tvLiveUrlValue) {
    // _localFieldCount sizes the slots ViewDataBinding uses to track listeners on observable model
    // fields.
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
    this.tvLiveFramerate = tvLiveFramerate;
    this.tvLiveUrl = tvLiveUrl;
    this.tvLiveUrlValue = tvLiveUrlValue;
  }

  /**
   * The subclass stores the model, registers for its changes and schedules a rebind; null detaches
   * the current model.
   */
  public abstract void setViewModel(@Nullable LiveStreamViewModel viewModel);

  @Nullable
  public LiveStreamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so a globally installed component also applies to
   * this layout.
   */
  @NonNull
  public static FragmentLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached but still takes layout parameters
    // from root when root is given.
    return ViewDataBinding.<FragmentLiveStreamViewBinding>inflateInternal(inflater, R.layout.fragment_live_stream_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveStreamViewBinding>inflateInternal(inflater, R.layout.fragment_live_stream_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_live_stream_view instead of inflating a new
   * one.
   */
  public static FragmentLiveStreamViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStreamViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding; the view must come from this layout for the layout-id
    // lookup to give this type.
    return (FragmentLiveStreamViewBinding)bind(component, view, R.layout.fragment_live_stream_view);
  }
}
