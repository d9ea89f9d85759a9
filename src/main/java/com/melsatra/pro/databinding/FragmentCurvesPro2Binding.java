/*
 * Holds typed references to the views of the fragment_curves_pro2 layout and to the
 * CurvesViewModel2 they display, with factories that inflate the layout or bind an existing view.
 * Each factory reaches ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_curves_pro2 and casts the result to this type. The view model is supplied
 * afterwards through setViewModel, and getViewModel returns null until then.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.widget.CatmullRomView;
import com.melsatra.pro.viewmodel.pro2.CurvesViewModel2;

/**
 * Base binding for the fragment_curves_pro2 layout with a CurvesViewModel2.
 */
public abstract class FragmentCurvesPro2Binding extends ViewDataBinding {
  @NonNull
  public final CatmullRomView curvesChart;

  @NonNull
  public final ImageView ivCancelPoint;

  @NonNull
  public final ImageView ivShade;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final FrameLayout layoutCurvesContent;

  @NonNull
  public final TextView tvCurvesTips;

  @NonNull
  public final TextView tvCurvesTipsSmall;

  @Bindable
  protected CurvesViewModel2 mViewModel;

  /**
   * The seven views are stored exactly as passed. _localFieldCount tells the base class how many
   * observable slots the subclass needs.
   */
  protected FragmentCurvesPro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CatmullRomView curvesChart, ImageView ivCancelPoint, ImageView ivShade, ImageView ivUndo,
      FrameLayout layoutCurvesContent, TextView tvCurvesTips, TextView tvCurvesTipsSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curvesChart = curvesChart;
    this.ivCancelPoint = ivCancelPoint;
    this.ivShade = ivShade;
    this.ivUndo = ivUndo;
    this.layoutCurvesContent = layoutCurvesContent;
    this.tvCurvesTips = tvCurvesTips;
    this.tvCurvesTipsSmall = tvCurvesTipsSmall;
  }

  /**
   * The subclass decides which observables of the view model it watches and when it asks for a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CurvesViewModel2 viewModel);

  @Nullable
  public CurvesViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCurvesPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument inflate in the same way falls back to DataBindingUtil's default component,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurvesPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentCurvesPro2Binding>inflateInternal(inflater, R.layout.fragment_curves_pro2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurvesPro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurvesPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurvesPro2Binding>inflateInternal(inflater, R.layout.fragment_curves_pro2, null, false, component);
  }

  @NonNull
  public static FragmentCurvesPro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurvesPro2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binder the library returns for fragment_curves_pro2 to be this type.
    return (FragmentCurvesPro2Binding)bind(component, view, R.layout.fragment_curves_pro2);
  }
}
