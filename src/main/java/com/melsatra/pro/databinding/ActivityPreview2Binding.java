/*
 * Exposes the views of the activity_preview2 screen (a PanoramaView, a LineChart, control icons,
 * progress bars, text readouts and containers) together with the bindings of nine included layouts
 * and a bindable PreviewViewModel2 slot. The constructor stores each reference and links every
 * included binding to this one with setContainedBinding, so rebind requests from those bindings go
 * through this binding. Instances come from inflate, which builds activity_preview2, or from bind,
 * which wraps an already inflated view. Overloads without a component argument use
 * DataBindingUtil's default component, and the subclass implements setViewModel2.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.insta360.sdk.render.view.PanoramaView;
import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityPreview2Binding extends ViewDataBinding {
  /**
   * A LineChart view from the charting library this screen imports; it is exposed for callers to
   * drive through its own API.
   */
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
   * Typed as Button, like tvTemplateName, so code using it must treat it as a Button.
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
   * From here on, several fields hold bindings of included layouts rather than plain views. Each
   * exposes its own views and is linked to this binding in the constructor.
   */
  @NonNull
  public final FragmentCurvesPro2Binding layoutCurves;

  @NonNull
  public final FragmentExposureViewPro2Binding layoutExposure;

  @NonNull
  public final FragmentLiveStreamViewPro2Binding layoutGeneralLive;

  @NonNull
  public final FragmentPhotoPro2Binding layoutGeneralPhoto;

  @NonNull
  public final FragmentVideoViewPro2Binding layoutGeneralVideo;

  @NonNull
  public final RelativeLayout layoutMode;

  @NonNull
  public final FragmentPropertyPro2Binding layoutProperty;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ActivityPreviewTab1Pro2Binding layoutTab1;

  @NonNull
  public final ActivityPreviewTab2Pro2Binding layoutTab2;

  @NonNull
  public final FrameLayout layoutTabs;

  @NonNull
  public final RelativeLayout layoutTemplate;

  @NonNull
  public final RelativeLayout layoutTool;

  @NonNull
  public final RelativeLayout layoutVideoOrLive;

  /**
   * The panorama render view from the imported render package, stored like any other view.
   */
  @NonNull
  public final PanoramaView panoramaView;

  /**
   * Three separate progress bars are kept, so callers must pick the right one when showing or
   * hiding loading state.
   */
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

  /**
   * An included binding, linked in the constructor. toolbarTemplate below is a plain View and gets
   * no link.
   */
  @NonNull
  public final ToolbarPreview2Binding toolbarPreview;

  @NonNull
  public final View toolbarTemplate;

  @NonNull
  public final TextView tvFps;

  /**
   * tvLeftTip and tvTimestamp are AppCompatTextView, while the other text fields use the platform
   * TextView.
   */
  @NonNull
  public final AppCompatTextView tvLeftTip;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final Button tvTemplateName;

  @NonNull
  public final TextView tvTimelapse;

  @NonNull
  public final AppCompatTextView tvTimestamp;

  /**
   * Null until the subclass's setViewModel2 stores a model; getViewModel2 returns it unchanged.
   */
  @Bindable
  protected PreviewViewModel2 mViewModel2;

  /**
   * Many parameters share a type (ImageView, RelativeLayout, ProgressBar, TextView), so a subclass
   * passing them in a different order would compile yet wire the wrong views.
   */
  protected ActivityPreview2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, ScrollView control, ImageView ivAntishake, ImageView ivClose,
      ImageView ivFullscreen, ImageView ivHistogram, ImageView ivLive, ImageView ivMode,
      ImageView ivPhoto, Button ivSetCustom, ImageView ivSmall, ImageView ivTake, ImageView ivThumb,
      ImageView ivVideo, ImageView ivVoice, ImageView ivVr, LinearLayout layoutBottom,
      FragmentCurvesPro2Binding layoutCurves, FragmentExposureViewPro2Binding layoutExposure,
      FragmentLiveStreamViewPro2Binding layoutGeneralLive,
      FragmentPhotoPro2Binding layoutGeneralPhoto, FragmentVideoViewPro2Binding layoutGeneralVideo,
      RelativeLayout layoutMode, FragmentPropertyPro2Binding layoutProperty,
      RelativeLayout layoutRoot, ActivityPreviewTab1Pro2Binding layoutTab1,
      ActivityPreviewTab2Pro2Binding layoutTab2, FrameLayout layoutTabs,
      RelativeLayout layoutTemplate, RelativeLayout layoutTool, RelativeLayout layoutVideoOrLive,
      PanoramaView panoramaView, ProgressBar pbLoading, ProgressBar pbPreviewLoading,
      ProgressBar pbTakeLoading, RelativeLayout preview, RecyclerView recyclerView,
      RelativeLayout scrollViewRoot, ToolbarPreview2Binding toolbarPreview, View toolbarTemplate,
      TextView tvFps, AppCompatTextView tvLeftTip, TextView tvMic, Button tvTemplateName,
      TextView tvTimelapse, AppCompatTextView tvTimestamp) {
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
    // Linking makes this binding the container of layoutCurves, so when layoutCurves requests a
    // rebind, the request is routed through this binding instead of being scheduled on its own.
    // The same is done for each included binding below.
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
    // toolbarPreview is the last included binding to be linked. toolbarTemplate is stored without
    // a link because it is a plain View.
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
   * Implemented by the subclass, which decides how the model is observed and when views refresh;
   * null is allowed.
   */
  public abstract void setViewModel2(@Nullable PreviewViewModel2 viewModel2);

  @Nullable
  public PreviewViewModel2 getViewModel2() {
    return mViewModel2;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller must add the returned root to
   * a parent itself.
   */
  @NonNull
  public static ActivityPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreview2Binding>inflateInternal(inflater, R.layout.activity_preview2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout root's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreview2Binding>inflateInternal(inflater, R.layout.activity_preview2, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_preview2, using the default component.
   */
  public static ActivityPreview2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreview2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to activity_preview2.
    return (ActivityPreview2Binding)bind(component, view, R.layout.activity_preview2);
  }
}
