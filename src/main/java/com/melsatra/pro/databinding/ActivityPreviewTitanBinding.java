/*
 * Abstract binding for the activity_preview_titan layout. It keeps a final reference to each view
 * with an id, nested bindings for the included layouts, and a PreviewViewModelTitan variable that
 * a concrete subclass binds through setViewModelTitan. The static inflate and bind methods pass
 * this layout's resource id to ViewDataBinding, so callers receive whatever implementation the
 * data binding mapper creates. The protected constructor receives every view already looked up and
 * assigns them by position.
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
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Abstract with a protected constructor, so instances come from the inflate and bind factories
 * below or from a subclass.
 */
public abstract class ActivityPreviewTitanBinding extends ViewDataBinding {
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
   * Typed as a nested binding rather than a View because the layout includes another layout at
   * this spot; the constructor registers each such binding with setContainedBinding.
   */
  @NonNull
  public final FragmentCurvesTitanBinding layoutCurves;

  @NonNull
  public final FragmentExposureViewTitanBinding layoutExposure;

  @NonNull
  public final FragmentLiveStreamViewTitanBinding layoutGeneralLive;

  @NonNull
  public final FragmentPhotoTitanBinding layoutGeneralPhoto;

  @NonNull
  public final FragmentVideoViewTitanBinding layoutGeneralVideo;

  @NonNull
  public final RelativeLayout layoutMode;

  @NonNull
  public final FragmentPropertyTitanBinding layoutProperty;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ActivityPreviewTab1TitanBinding layoutTab1;

  /**
   * Nested binding for the tab strip whose visibility and tab-selected listener come from its own
   * PreviewViewModelTitan.
   */
  @NonNull
  public final ActivityPreviewTab2TitanBinding layoutTab2;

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

  /**
   * Included toolbar layout, held as its own binding like the other nested layouts.
   */
  @NonNull
  public final ToolbarPreviewTitanBinding toolbarPreview;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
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
  protected PreviewViewModelTitan mViewModelTitan;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are assigned by position, so a subclass must pass them in exactly this order.
   */
  protected ActivityPreviewTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, ScrollView control, ImageView ivAntishake, ImageView ivClose,
      ImageView ivFullscreen, ImageView ivHistogram, ImageView ivLive, ImageView ivMode,
      ImageView ivPhoto, Button ivSetCustom, ImageView ivSmall, ImageView ivTake,
      ImageView ivThumb, ImageView ivVideo, ImageView ivVoice, ImageView ivVr,
      LinearLayout layoutBottom, FragmentCurvesTitanBinding layoutCurves,
      FragmentExposureViewTitanBinding layoutExposure, FragmentLiveStreamViewTitanBinding layoutGeneralLive,
      FragmentPhotoTitanBinding layoutGeneralPhoto, FragmentVideoViewTitanBinding layoutGeneralVideo,
      RelativeLayout layoutMode, FragmentPropertyTitanBinding layoutProperty, RelativeLayout layoutRoot,
      ActivityPreviewTab1TitanBinding layoutTab1, ActivityPreviewTab2TitanBinding layoutTab2,
      FrameLayout layoutTabs, RelativeLayout layoutTemplate, RelativeLayout layoutTool,
      RelativeLayout layoutVideoOrLive, PanoramaView panoramaView, ProgressBar pbLoading,
      ProgressBar pbPreviewLoading, ProgressBar pbTakeLoading, RelativeLayout preview,
      RecyclerView recyclerView, RelativeLayout scrollViewRoot, ToolbarPreviewTitanBinding toolbarPreview,
      View toolbarTemplate, TextView tvFps, TextView tvLeftTip, TextView tvMic, Button tvTemplateName,
      TextView tvTimelapse, TextView tvTimestamp) {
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
    // Links each included binding to this one as its container, so its rebinds are scheduled
    // through this binding.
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
   * Concrete subclasses decide how the model is stored and which views are refreshed when it
   * changes.
   */
  public abstract void setViewModelTitan(@Nullable PreviewViewModelTitan viewModelTitan);

  /**
   * Returns null until a subclass has stored a model in mViewModelTitan.
   */
  @Nullable
  public PreviewViewModelTitan getViewModelTitan() {
    return mViewModelTitan;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityPreviewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that lets the caller choose the component; inflateInternal inflates
   * R.layout.activity_preview_titan and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewTitanBinding>inflateInternal(inflater, R.layout.activity_preview_titan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
   * against.
   */
  @NonNull
  public static ActivityPreviewTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewTitanBinding>inflateInternal(inflater, R.layout.activity_preview_titan, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPreviewTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_preview_titan, since the lookup is
    // keyed by that layout id.
    return (ActivityPreviewTitanBinding)bind(component, view, R.layout.activity_preview_titan);
  }
}
