/*
 * Gives typed access to the views of the fragment_video_view_pro2 layout and holds a
 * VideoViewModel2, on top of ViewDataBinding. The static factories inflate or bind
 * R.layout.fragment_video_view_pro2 with a binding component, and a concrete subclass passes the
 * located views into the protected constructor, which stores them in final fields. Compared with
 * FragmentVideoViewBinding, this layout adds a bitrate row with a DiscreteSeekBar and image and
 * text views, a base frame rate spinner and a calibration text view. It has no timelapse EditText,
 * and its flat color mode control is a Spinner instead of a Switch. The view model is the only
 * mutable state.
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
import com.melsatra.pro.viewmodel.pro2.VideoViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Instances exist only as concrete subclasses that implement setViewModel.
 */
public abstract class FragmentVideoViewPro2Binding extends ViewDataBinding {
  /**
   * Each of these final references is set once by the constructor and never reassigned.
   */
  @NonNull
  public final View dividerVideoBaseFrameRate;

  @NonNull
  public final View dividerVideoContentType;

  @NonNull
  public final View dividerVideoRealTimeStitchingSwitch;

  @NonNull
  public final View dividerVideoSaveOrigin;

  @NonNull
  public final View dividerVideoSingleLensResolution;

  @NonNull
  public final ImageView ivLeftVideoBitrate;

  @NonNull
  public final ImageView ivRightVideoBitrate;

  @NonNull
  public final LinearLayout layoutBitrate;

  @NonNull
  public final LinearLayout layoutVideoBaseFrameRate;

  @NonNull
  public final LinearLayout layoutVideoContentType;

  @NonNull
  public final LinearLayout layoutVideoFlatColorMode;

  @NonNull
  public final LinearLayout layoutVideoRealTimeStitching;

  @NonNull
  public final LinearLayout layoutVideoRealTimeStitchingSwitch;

  @NonNull
  public final LinearLayout layoutVideoSaveOrigin;

  @NonNull
  public final LinearLayout layoutVideoSingleLensResolution;

  /**
   * A DiscreteSeekBar from the org.adw discreteseekbar library, not a platform SeekBar, so code
   * that reads or sets its value must use that library's API.
   */
  @NonNull
  public final DiscreteSeekBar sbVideoBitrate;

  /**
   * Typed as Spinner here, while FragmentVideoViewBinding uses a Switch named swFlatColorMode, so
   * code shared between the two bindings cannot treat these controls alike.
   */
  @NonNull
  public final Spinner spFlatColorMode;

  @NonNull
  public final Spinner spVideoBaseFrameRate;

  @NonNull
  public final Spinner spVideoContentType;

  @NonNull
  public final Spinner spVideoMode;

  @NonNull
  public final Spinner spVideoSingleLensResolution;

  @NonNull
  public final Spinner spVideoStitchResolution;

  @NonNull
  public final Switch swRealTimeStitching;

  @NonNull
  public final Switch swSaveOrigin;

  @NonNull
  public final TextView tvBitrateName;

  @NonNull
  public final TextView tvVideoBitrate;

  @NonNull
  public final TextView tvVideoCalibrateStitchingEffect;

  @Bindable
  protected VideoViewModel2 mViewModel;

  /**
   * Twenty-seven views arrive by position. Same-typed runs, such as the six Spinner parameters,
   * compile even when reordered, so a misplaced argument silently binds the wrong widget.
   */
  protected FragmentVideoViewPro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerVideoBaseFrameRate, View dividerVideoContentType,
      View dividerVideoRealTimeStitchingSwitch, View dividerVideoSaveOrigin,
      View dividerVideoSingleLensResolution, ImageView ivLeftVideoBitrate,
      ImageView ivRightVideoBitrate, LinearLayout layoutBitrate,
      LinearLayout layoutVideoBaseFrameRate, LinearLayout layoutVideoContentType,
      LinearLayout layoutVideoFlatColorMode, LinearLayout layoutVideoRealTimeStitching,
      LinearLayout layoutVideoRealTimeStitchingSwitch, LinearLayout layoutVideoSaveOrigin,
      LinearLayout layoutVideoSingleLensResolution, DiscreteSeekBar sbVideoBitrate,
      Spinner spFlatColorMode, Spinner spVideoBaseFrameRate, Spinner spVideoContentType,
      Spinner spVideoMode, Spinner spVideoSingleLensResolution, Spinner spVideoStitchResolution,
      Switch swRealTimeStitching, Switch swSaveOrigin, TextView tvBitrateName,
      TextView tvVideoBitrate, TextView tvVideoCalibrateStitchingEffect) {
    // Must run before the field assignments; the superclass keeps the root view and sizes its
    // observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVideoBaseFrameRate = dividerVideoBaseFrameRate;
    this.dividerVideoContentType = dividerVideoContentType;
    this.dividerVideoRealTimeStitchingSwitch = dividerVideoRealTimeStitchingSwitch;
    this.dividerVideoSaveOrigin = dividerVideoSaveOrigin;
    this.dividerVideoSingleLensResolution = dividerVideoSingleLensResolution;
    this.ivLeftVideoBitrate = ivLeftVideoBitrate;
    this.ivRightVideoBitrate = ivRightVideoBitrate;
    this.layoutBitrate = layoutBitrate;
    this.layoutVideoBaseFrameRate = layoutVideoBaseFrameRate;
    this.layoutVideoContentType = layoutVideoContentType;
    this.layoutVideoFlatColorMode = layoutVideoFlatColorMode;
    this.layoutVideoRealTimeStitching = layoutVideoRealTimeStitching;
    this.layoutVideoRealTimeStitchingSwitch = layoutVideoRealTimeStitchingSwitch;
    this.layoutVideoSaveOrigin = layoutVideoSaveOrigin;
    this.layoutVideoSingleLensResolution = layoutVideoSingleLensResolution;
    this.sbVideoBitrate = sbVideoBitrate;
    this.spFlatColorMode = spFlatColorMode;
    this.spVideoBaseFrameRate = spVideoBaseFrameRate;
    this.spVideoContentType = spVideoContentType;
    this.spVideoMode = spVideoMode;
    this.spVideoSingleLensResolution = spVideoSingleLensResolution;
    this.spVideoStitchResolution = spVideoStitchResolution;
    this.swRealTimeStitching = swRealTimeStitching;
    this.swSaveOrigin = swSaveOrigin;
    this.tvBitrateName = tvBitrateName;
    this.tvVideoBitrate = tvVideoBitrate;
    this.tvVideoCalibrateStitchingEffect = tvVideoCalibrateStitchingEffect;
  }

  /**
   * Implemented by the concrete subclass; null detaches the current view model.
   */
  public abstract void setViewModel(@Nullable VideoViewModel2 viewModel);

  @Nullable
  public VideoViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component, which may be null.
   */
  @NonNull
  public static FragmentVideoViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but both non-deprecated inflate overloads end here or in the two-argument form
   * below.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoViewPro2Binding>inflateInternal(inflater, R.layout.fragment_video_view_pro2, root, attachToRoot, component);
  }

  /**
   * Trace: inflate(inflater) becomes inflate(inflater, defaultComponent), then inflateInternal
   * with root null and attachToRoot false, so the returned tree has no parent.
   */
  @NonNull
  public static FragmentVideoViewPro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoViewPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoViewPro2Binding>inflateInternal(inflater, R.layout.fragment_video_view_pro2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_video_view_pro2; it adds the default component and
   * delegates.
   */
  public static FragmentVideoViewPro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoViewPro2Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind, since this class declares
    // none; the cast narrows its general return type.
    return (FragmentVideoViewPro2Binding)bind(component, view, R.layout.fragment_video_view_pro2);
  }
}
