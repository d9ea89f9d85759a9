/*
 * Gives typed access to the views of the fragment_video_view_titan layout and holds a
 * VideoViewModelTitan, on top of ViewDataBinding. Instances come from the static inflate or bind
 * factories, which pass R.layout.fragment_video_view_titan and a binding component to
 * ViewDataBinding. A concrete subclass then supplies every located view to the protected
 * constructor. Its fields match FragmentVideoViewPro2Binding plus three more: dividerVideo10Bit,
 * layoutVideo10Bit and the swTenBit switch. The view references never change after construction;
 * only the view model is swapped through setViewModel.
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
import com.melsatra.pro.viewmodel.titan.VideoViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Abstract, with setViewModel left to a concrete subclass; callers see that subclass only through
 * this type.
 */
public abstract class FragmentVideoViewTitanBinding extends ViewDataBinding {
  /**
   * Belongs with layoutVideo10Bit and swTenBit, the three fields this binding has beyond
   * FragmentVideoViewPro2Binding.
   */
  @NonNull
  public final View dividerVideo10Bit;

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

  /**
   * These final fields are assigned once in the constructor, so the widget objects stay the same
   * for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivLeftVideoBitrate;

  @NonNull
  public final ImageView ivRightVideoBitrate;

  @NonNull
  public final LinearLayout layoutBitrate;

  @NonNull
  public final LinearLayout layoutVideo10Bit;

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
   * Uses the org.adw DiscreteSeekBar type, so its value is read and set through that library's
   * methods rather than android.widget.SeekBar.
   */
  @NonNull
  public final DiscreteSeekBar sbVideoBitrate;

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

  /**
   * The only place the ten-bit control is exposed; code that must also run on the Pro2 binding has
   * no matching field there.
   */
  @NonNull
  public final Switch swTenBit;

  @NonNull
  public final TextView tvBitrateName;

  @NonNull
  public final TextView tvVideoBitrate;

  @NonNull
  public final TextView tvVideoCalibrateStitchingEffect;

  @Bindable
  protected VideoViewModelTitan mViewModel;

  /**
   * Thirty views arrive by position, including nine LinearLayout and six Spinner parameters in a
   * row. Reordering arguments of the same type compiles without error but binds the wrong widgets,
   * so the caller must follow this order exactly.
   */
  protected FragmentVideoViewTitanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerVideo10Bit, View dividerVideoBaseFrameRate,
      View dividerVideoContentType, View dividerVideoRealTimeStitchingSwitch,
      View dividerVideoSaveOrigin, View dividerVideoSingleLensResolution,
      ImageView ivLeftVideoBitrate, ImageView ivRightVideoBitrate, LinearLayout layoutBitrate,
      LinearLayout layoutVideo10Bit, LinearLayout layoutVideoBaseFrameRate,
      LinearLayout layoutVideoContentType, LinearLayout layoutVideoFlatColorMode,
      LinearLayout layoutVideoRealTimeStitching, LinearLayout layoutVideoRealTimeStitchingSwitch,
      LinearLayout layoutVideoSaveOrigin, LinearLayout layoutVideoSingleLensResolution,
      DiscreteSeekBar sbVideoBitrate, Spinner spFlatColorMode, Spinner spVideoBaseFrameRate,
      Spinner spVideoContentType, Spinner spVideoMode, Spinner spVideoSingleLensResolution,
      Spinner spVideoStitchResolution, Switch swRealTimeStitching, Switch swSaveOrigin,
      Switch swTenBit, TextView tvBitrateName, TextView tvVideoBitrate,
      TextView tvVideoCalibrateStitchingEffect) {
    // The superclass call must come first; _localFieldCount sets how many observable fields
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVideo10Bit = dividerVideo10Bit;
    this.dividerVideoBaseFrameRate = dividerVideoBaseFrameRate;
    this.dividerVideoContentType = dividerVideoContentType;
    this.dividerVideoRealTimeStitchingSwitch = dividerVideoRealTimeStitchingSwitch;
    this.dividerVideoSaveOrigin = dividerVideoSaveOrigin;
    this.dividerVideoSingleLensResolution = dividerVideoSingleLensResolution;
    this.ivLeftVideoBitrate = ivLeftVideoBitrate;
    this.ivRightVideoBitrate = ivRightVideoBitrate;
    this.layoutBitrate = layoutBitrate;
    this.layoutVideo10Bit = layoutVideo10Bit;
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
    // Every final field must be assigned here exactly once; removing one of these lines is a
    // compile error.
    this.swTenBit = swTenBit;
    this.tvBitrateName = tvBitrateName;
    this.tvVideoBitrate = tvVideoBitrate;
    this.tvVideoCalibrateStitchingEffect = tvVideoCalibrateStitchingEffect;
  }

  /**
   * The concrete subclass provides the body; null removes the current model.
   */
  public abstract void setViewModel(@Nullable VideoViewModelTitan viewModel);

  @Nullable
  public VideoViewModelTitan getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), null when no default component is registered,
   * and delegates.
   */
  @NonNull
  public static FragmentVideoViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the three-argument inflate routes here; attachToRoot true adds the inflated
   * tree to root, and false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoViewTitanBinding>inflateInternal(inflater, R.layout.fragment_video_view_titan, root, attachToRoot, component);
  }

  /**
   * Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates with root
   * null and attachToRoot false, so the result stands alone with no parent.
   */
  @NonNull
  public static FragmentVideoViewTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoViewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoViewTitanBinding>inflateInternal(inflater, R.layout.fragment_video_view_titan, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_video_view_titan, using the default component.
   */
  public static FragmentVideoViewTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoViewTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int), the only three-argument bind in
    // reach, and casts its ViewDataBinding result.
    return (FragmentVideoViewTitanBinding)bind(component, view, R.layout.fragment_video_view_titan);
  }
}
