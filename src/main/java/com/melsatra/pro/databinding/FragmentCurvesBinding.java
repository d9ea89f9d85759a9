/*
 * Holds typed references to the views of the fragment_curves layout and to the CurvesViewModel
 * they display, and offers factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_curves, and the object returned
 * is the concrete subclass, FragmentCurvesBindingImpl, which pushes view model values into these
 * views. Callers hand over the view model through setViewModel after creating the binding; until
 * then getViewModel returns null.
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
import com.melsatra.pro.viewmodel.pro1.CurvesViewModel;

/**
 * Base binding for the fragment_curves layout with a pro1 CurvesViewModel.
 */
public abstract class FragmentCurvesBinding extends ViewDataBinding {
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

  /**
   * Written by the subclass's setViewModel, which then calls notifyPropertyChanged for this
   * property so listeners on the viewModel variable hear about the new object.
   */
  @Bindable
  protected CurvesViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches; FragmentCurvesBindingImpl
   * passes 5. The views arrive already located in the inflated tree, so they are stored as given.
   */
  protected FragmentCurvesBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable CurvesViewModel viewModel);

  @Nullable
  public CurvesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCurvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the library default, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentCurvesBinding>inflateInternal(inflater, R.layout.fragment_curves, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCurvesBinding>inflateInternal(inflater, R.layout.fragment_curves, null, false, component);
  }

  @NonNull
  public static FragmentCurvesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurvesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCurvesBinding)bind(component, view, R.layout.fragment_curves);
  }
}
