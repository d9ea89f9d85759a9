/*
 * Gives typed access to the views of the template_exposure_view layout and holds an
 * ExposureViewModel, on top of ViewDataBinding. The static factories inflate or bind
 * R.layout.template_exposure_view with a binding component, and a concrete subclass passes the
 * located views to the protected constructor, which stores them in final fields. Unlike the video
 * bindings, its controls are all TextView fields, grouped with RelativeLayout or LinearLayout
 * containers and View dividers. Only the view model changes after construction.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.ExposureViewModel;

/**
 * Callers receive a concrete subclass that implements setViewModel.
 */
public abstract class TemplateExposureViewBinding extends ViewDataBinding {
  /**
   * Each view reference is final and non-null, set once by the constructor.
   */
  @NonNull
  public final View dividerEv;

  @NonNull
  public final View dividerIso;

  @NonNull
  public final View dividerIsoCap;

  @NonNull
  public final View dividerLongShutter;

  @NonNull
  public final View dividerShutter;

  @NonNull
  public final View dividerWb;

  @NonNull
  public final RelativeLayout layoutEv;

  @NonNull
  public final RelativeLayout layoutIso;

  @NonNull
  public final RelativeLayout layoutIsoCap;

  @NonNull
  public final RelativeLayout layoutLongShutter;

  /**
   * Typed as LinearLayout, while the other five row containers are RelativeLayout, so code must
   * not treat all rows as one container type.
   */
  @NonNull
  public final LinearLayout layoutShutter;

  @NonNull
  public final RelativeLayout layoutWb;

  /**
   * Eleven TextView fields follow; none is an input widget, so values shown here are changed only
   * by setting their text.
   */
  @NonNull
  public final TextView tvEvValue;

  @NonNull
  public final TextView tvExposureModeValue;

  @NonNull
  public final TextView tvIso;

  @NonNull
  public final TextView tvIsoCap;

  @NonNull
  public final TextView tvIsoCapValue;

  @NonNull
  public final TextView tvIsoValue;

  @NonNull
  public final TextView tvLongShutterValue;

  @NonNull
  public final TextView tvShutter;

  @NonNull
  public final TextView tvShutterValue;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWbValue;

  @Bindable
  protected ExposureViewModel mViewModel;

  /**
   * Twenty-three views arrive by position, including eleven consecutive TextView parameters.
   * Swapping any two of them compiles but puts text in the wrong view, so callers must keep this
   * exact order.
   */
  protected TemplateExposureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerEv, View dividerIso, View dividerIsoCap, View dividerLongShutter,
      View dividerShutter, View dividerWb, RelativeLayout layoutEv, RelativeLayout layoutIso,
      RelativeLayout layoutIsoCap, RelativeLayout layoutLongShutter, LinearLayout layoutShutter,
      RelativeLayout layoutWb, TextView tvEvValue, TextView tvExposureModeValue, TextView tvIso,
      TextView tvIsoCap, TextView tvIsoCapValue, TextView tvIsoValue, TextView tvLongShutterValue,
      TextView tvShutter, TextView tvShutterValue, TextView tvWb, TextView tvWbValue) {
    // Must precede the assignments; ViewDataBinding sizes its observer slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEv = dividerEv;
    this.dividerIso = dividerIso;
    this.dividerIsoCap = dividerIsoCap;
    this.dividerLongShutter = dividerLongShutter;
    this.dividerShutter = dividerShutter;
    this.dividerWb = dividerWb;
    this.layoutEv = layoutEv;
    this.layoutIso = layoutIso;
    this.layoutIsoCap = layoutIsoCap;
    this.layoutLongShutter = layoutLongShutter;
    this.layoutShutter = layoutShutter;
    this.layoutWb = layoutWb;
    this.tvEvValue = tvEvValue;
    this.tvExposureModeValue = tvExposureModeValue;
    this.tvIso = tvIso;
    this.tvIsoCap = tvIsoCap;
    this.tvIsoCapValue = tvIsoCapValue;
    this.tvIsoValue = tvIsoValue;
    this.tvLongShutterValue = tvLongShutterValue;
    this.tvShutter = tvShutter;
    this.tvShutterValue = tvShutterValue;
    this.tvWb = tvWb;
    this.tvWbValue = tvWbValue;
  }

  /**
   * Body supplied by the concrete subclass; null clears the model.
   */
  public abstract void setViewModel(@Nullable ExposureViewModel viewModel);

  @Nullable
  public ExposureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TemplateExposureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateExposureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but the three-argument overload still ends here; attachToRoot decides whether
    // the tree joins root or only takes its layout parameters.
    return ViewDataBinding.<TemplateExposureViewBinding>inflateInternal(inflater, R.layout.template_exposure_view, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateExposureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) leads to inflateInternal with root null and attachToRoot false,
    // giving a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateExposureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateExposureViewBinding>inflateInternal(inflater, R.layout.template_exposure_view, null, false, component);
  }

  public static TemplateExposureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateExposureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind, since this class declares none,
    // and narrows the result with a cast.
    return (TemplateExposureViewBinding)bind(component, view, R.layout.template_exposure_view);
  }
}
