/*
 * Gives typed access to the views of the fragment_video_view layout and holds a VideoViewModel,
 * built on the data binding library's ViewDataBinding. Callers get an instance only through the
 * static inflate or bind factories. Each factory passes R.layout.fragment_video_view and a binding
 * component to ViewDataBinding, and a concrete subclass then hands every located view to the
 * protected constructor. The view references are fixed after construction. The view model is the
 * only state that changes, written through setViewModel and read through getViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.VideoViewModel;

/**
 * Abstract, so every instance is a concrete subclass that implements setViewModel; the factories
 * return that subclass typed as this class.
 */
public abstract class FragmentVideoViewBinding extends ViewDataBinding {
  /**
   * Each view is a public final field, assigned exactly once in the constructor and marked
   * non-null, so callers can use it directly without findViewById or a null check.
   */
  @NonNull
  public final View dividerVideoContentType;

  @NonNull
  public final View dividerVideoRealTimeStitching;

  @NonNull
  public final View dividerVideoRealTimeStitchingSwitch;

  @NonNull
  public final View dividerVideoSaveOrigin;

  @NonNull
  public final View dividerVideoSingleLensResolution;

  /**
   * The only text-entry control in this binding; the other settings here use Spinner and Switch
   * fields.
   */
  @NonNull
  public final EditText etVideoTimelapseInterval;

  @NonNull
  public final LinearLayout layoutVideoContentType;

  @NonNull
  public final LinearLayout layoutVideoFlatColorMode;

  @NonNull
  public final LinearLayout layoutVideoInterval;

  @NonNull
  public final LinearLayout layoutVideoRealTimeStitching;

  @NonNull
  public final LinearLayout layoutVideoRealTimeStitchingSwitch;

  @NonNull
  public final LinearLayout layoutVideoSaveOrigin;

  @NonNull
  public final LinearLayout layoutVideoSingleLensResolution;

  @NonNull
  public final Spinner spVideoContentType;

  @NonNull
  public final Spinner spVideoMode;

  @NonNull
  public final Spinner spVideoSingleLensResolution;

  @NonNull
  public final Spinner spVideoStitchResolution;

  @NonNull
  public final Switch swFlatColorMode;

  @NonNull
  public final Switch swRealTimeStitching;

  @NonNull
  public final Switch swSaveOrigin;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * Views arrive by position, and several parameters share a type, such as the five View dividers.
   * Swapping two of those arguments still compiles but wires the wrong view to a field, so callers
   * must follow this exact parameter order.
   */
  protected FragmentVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerVideoContentType, View dividerVideoRealTimeStitching,
      View dividerVideoRealTimeStitchingSwitch, View dividerVideoSaveOrigin,
      View dividerVideoSingleLensResolution, EditText etVideoTimelapseInterval,
      LinearLayout layoutVideoContentType, LinearLayout layoutVideoFlatColorMode,
      LinearLayout layoutVideoInterval, LinearLayout layoutVideoRealTimeStitching,
      LinearLayout layoutVideoRealTimeStitchingSwitch, LinearLayout layoutVideoSaveOrigin,
      LinearLayout layoutVideoSingleLensResolution, Spinner spVideoContentType, Spinner spVideoMode,
      Spinner spVideoSingleLensResolution, Spinner spVideoStitchResolution, Switch swFlatColorMode,
      Switch swRealTimeStitching, Switch swSaveOrigin) {
    // Java requires this call first; _localFieldCount tells ViewDataBinding how many observable
    // fields the binding watches, and it sizes its listener array from that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVideoContentType = dividerVideoContentType;
    this.dividerVideoRealTimeStitching = dividerVideoRealTimeStitching;
    this.dividerVideoRealTimeStitchingSwitch = dividerVideoRealTimeStitchingSwitch;
    this.dividerVideoSaveOrigin = dividerVideoSaveOrigin;
    this.dividerVideoSingleLensResolution = dividerVideoSingleLensResolution;
    this.etVideoTimelapseInterval = etVideoTimelapseInterval;
    this.layoutVideoContentType = layoutVideoContentType;
    this.layoutVideoFlatColorMode = layoutVideoFlatColorMode;
    this.layoutVideoInterval = layoutVideoInterval;
    this.layoutVideoRealTimeStitching = layoutVideoRealTimeStitching;
    this.layoutVideoRealTimeStitchingSwitch = layoutVideoRealTimeStitchingSwitch;
    this.layoutVideoSaveOrigin = layoutVideoSaveOrigin;
    this.layoutVideoSingleLensResolution = layoutVideoSingleLensResolution;
    this.spVideoContentType = spVideoContentType;
    this.spVideoMode = spVideoMode;
    this.spVideoSingleLensResolution = spVideoSingleLensResolution;
    this.spVideoStitchResolution = spVideoStitchResolution;
    this.swFlatColorMode = swFlatColorMode;
    this.swRealTimeStitching = swRealTimeStitching;
    this.swSaveOrigin = swSaveOrigin;
  }

  /**
   * A concrete subclass supplies the body; passing null clears the view model.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent(), which is null unless a default component has
   * been registered.
   */
  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoViewBinding>inflateInternal(inflater, R.layout.fragment_video_view, root, attachToRoot, component);
  }

  /**
   * Trace: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates with a null
   * root and attachToRoot false, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoViewBinding>inflateInternal(inflater, R.layout.fragment_video_view, null, false, component);
  }

  public static FragmentVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // No overload in this class takes three arguments, so this resolves to ViewDataBinding's
    // static bind(Object, View, int); the cast narrows its ViewDataBinding result.
    return (FragmentVideoViewBinding)bind(component, view, R.layout.fragment_video_view);
  }
}
