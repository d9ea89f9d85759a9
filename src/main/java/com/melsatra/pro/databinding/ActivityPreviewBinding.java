/*
 * Typed handle on the inflated preview screen layout. Each public final field is a view or a
 * nested layout binding found in R.layout.activity_preview, and mViewModel holds the
 * PreviewViewModel the layout reads from. The static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete subclass for that layout id and passes the located
 * views into the protected constructor. The constructor stores the views and links every
 * included-layout binding to this one, so callers work only with fields and the view model.
 * Subclasses supply setViewModel and the code that pushes model values into the views.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.insta360.sdk.render.view.PanoramaView;
import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ScrollView control;

  @NonNull
  public final ImageView ivAntishake;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivHistogram;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as a Button, not an ImageView, so callers get Button methods on it.
   */
  @NonNull
  public final Button ivSetCustom;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVr;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Nested binding for an included layout: its own views and view model are reached through it,
   * and the constructor links it to this binding.
   */
  @NonNull
  public final FragmentCurvesBinding layoutCurves;

  @NonNull
  public final FragmentExposureViewBinding layoutExposure;

  @NonNull
  public final FragmentLiveStreamViewBinding layoutGeneralLive;

  @NonNull
  public final FragmentPhotoBinding layoutGeneralPhoto;

  @NonNull
  public final FragmentVideoViewBinding layoutGeneralVideo;

  @NonNull
  public final RelativeLayout layoutMode;

  @NonNull
  public final FragmentPropertyBinding layoutProperty;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ActivityPreviewTab1Binding layoutTab1;

  @NonNull
  public final ActivityPreviewTab2Binding layoutTab2;

  @NonNull
  public final FrameLayout layoutTabs;

  @NonNull
  public final RelativeLayout layoutTemplate;

  @NonNull
  public final RelativeLayout layoutTool;

  @NonNull
  public final RelativeLayout layoutVideoOrLive;

  @NonNull
  public final PanoramaView panoramaView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final ProgressBar pbTakeLoading;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout scrollViewRoot;

  @NonNull
  public final ToolbarPreviewBinding toolbarPreview;

  /**
   * Typed only as View, so anything more specific needs a cast by the caller.
   */
  @NonNull
  public final View toolbarTemplate;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvLeftTip;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final Button tvTemplateName;

  @NonNull
  public final TextView tvTimelapse;

  @NonNull
  public final TextView tvTimestamp;

  @Bindable
  protected PreviewViewModel mViewModel;

  /**
   * Receives views that the data binding runtime has already located, in the same order as the
   * fields. _localFieldCount tells the base class how many observed slots the subclass tracks.
   * None of the arguments are checked here.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, ScrollView control, ImageView ivAntishake, ImageView ivClose,
      ImageView ivFullscreen, ImageView ivHistogram, ImageView ivLive, ImageView ivMode,
      ImageView ivPhoto, Button ivSetCustom, ImageView ivSmall, ImageView ivTake,
      ImageView ivThumb, ImageView ivVideo, ImageView ivVoice, ImageView ivVr,
      LinearLayout layoutBottom, FragmentCurvesBinding layoutCurves,
      FragmentExposureViewBinding layoutExposure, FragmentLiveStreamViewBinding layoutGeneralLive,
      FragmentPhotoBinding layoutGeneralPhoto, FragmentVideoViewBinding layoutGeneralVideo,
      RelativeLayout layoutMode, FragmentPropertyBinding layoutProperty,
      RelativeLayout layoutRoot, ActivityPreviewTab1Binding layoutTab1,
      ActivityPreviewTab2Binding layoutTab2, FrameLayout layoutTabs,
      RelativeLayout layoutTemplate, RelativeLayout layoutTool,
      RelativeLayout layoutVideoOrLive, PanoramaView panoramaView, ProgressBar pbLoading,
      ProgressBar pbPreviewLoading, ProgressBar pbTakeLoading, RelativeLayout preview,
      RecyclerView recyclerView, RelativeLayout scrollViewRoot,
      ToolbarPreviewBinding toolbarPreview, View toolbarTemplate, TextView tvFps, TextView tvLeftTip,
      TextView tvMic, Button tvTemplateName, TextView tvTimelapse, TextView tvTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.control = control;
    this.ivAntishake = ivAntishake;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.ivHistogram = ivHistogram;
    this.ivLive = ivLive;
    this.ivMode = ivMode;
    this.ivPhoto = ivPhoto;
    this.ivSetCustom = ivSetCustom;
    this.ivSmall = ivSmall;
    this.ivTake = ivTake;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.ivVr = ivVr;
    this.layoutBottom = layoutBottom;
    this.layoutCurves = layoutCurves;
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own; each nested binding field
    // below gets the same call.
    setContainedBinding(this.layoutCurves);
    this.layoutExposure = layoutExposure;
    setContainedBinding(this.layoutExposure);
    this.layoutGeneralLive = layoutGeneralLive;
    setContainedBinding(this.layoutGeneralLive);
    this.layoutGeneralPhoto = layoutGeneralPhoto;
    setContainedBinding(this.layoutGeneralPhoto);
    this.layoutGeneralVideo = layoutGeneralVideo;
    setContainedBinding(this.layoutGeneralVideo);
    this.layoutMode = layoutMode;
    this.layoutProperty = layoutProperty;
    setContainedBinding(this.layoutProperty);
    this.layoutRoot = layoutRoot;
    this.layoutTab1 = layoutTab1;
    setContainedBinding(this.layoutTab1);
    this.layoutTab2 = layoutTab2;
    setContainedBinding(this.layoutTab2);
    this.layoutTabs = layoutTabs;
    this.layoutTemplate = layoutTemplate;
    this.layoutTool = layoutTool;
    this.layoutVideoOrLive = layoutVideoOrLive;
    this.panoramaView = panoramaView;
    this.pbLoading = pbLoading;
    this.pbPreviewLoading = pbPreviewLoading;
    this.pbTakeLoading = pbTakeLoading;
    this.preview = preview;
    this.recyclerView = recyclerView;
    this.scrollViewRoot = scrollViewRoot;
    this.toolbarPreview = toolbarPreview;
    setContainedBinding(this.toolbarPreview);
    this.toolbarTemplate = toolbarTemplate;
    this.tvFps = tvFps;
    this.tvLeftTip = tvLeftTip;
    this.tvMic = tvMic;
    this.tvTemplateName = tvTemplateName;
    this.tvTimelapse = tvTimelapse;
    this.tvTimestamp = tvTimestamp;
  }

  /**
   * Subclasses must store the model in mViewModel, because getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component. root supplies layout params and becomes the
   * parent of the new view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. Every inflate overload ends in
   * inflateInternal with the activity_preview layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no container layout params and is attached nowhere;
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_preview instead of inflating a new one, using the
   * default component.
   */
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it; the view is
    // expected to come from the activity_preview layout.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
