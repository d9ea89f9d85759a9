/*
 * Declares the typed binding for the widget_video_bitrate layout: six view references taken from
 * the inflated tree, a VideoViewModel variable, and static inflate and bind helpers. The helpers
 * that take no component fill in DataBindingUtil's default component and pass through to the
 * deprecated overloads. Those overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.widget_video_bitrate. Subclasses supply setViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.VideoViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class WidgetVideoBitrateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftVideoBitrate;

  @NonNull
  public final ImageView ivRightVideoBitrate;

  @NonNull
  public final LinearLayout layoutBitrate;

  @NonNull
  public final DiscreteSeekBar sbVideoBitrate;

  @NonNull
  public final TextView tvBitrateName;

  @NonNull
  public final TextView tvVideoBitrate;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already located and cast.
   */
  protected WidgetVideoBitrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftVideoBitrate, ImageView ivRightVideoBitrate, LinearLayout layoutBitrate,
      DiscreteSeekBar sbVideoBitrate, TextView tvBitrateName, TextView tvVideoBitrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftVideoBitrate = ivLeftVideoBitrate;
    this.ivRightVideoBitrate = ivRightVideoBitrate;
    this.layoutBitrate = layoutBitrate;
    this.sbVideoBitrate = sbVideoBitrate;
    this.tvBitrateName = tvBitrateName;
    this.tvVideoBitrate = tvVideoBitrate;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetVideoBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the process-wide default DataBindingComponent from
    // DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetVideoBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<WidgetVideoBitrateBinding>inflateInternal(inflater, R.layout.widget_video_bitrate, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetVideoBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetVideoBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, with no parent layout params.
    return ViewDataBinding.<WidgetVideoBitrateBinding>inflateInternal(inflater, R.layout.widget_video_bitrate, null, false, component);
  }

  @NonNull
  public static WidgetVideoBitrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetVideoBitrateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // widget_video_bitrate.
    return (WidgetVideoBitrateBinding)bind(component, view, R.layout.widget_video_bitrate);
  }
}
