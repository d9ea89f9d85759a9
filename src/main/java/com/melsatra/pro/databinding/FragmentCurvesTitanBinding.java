/*
 * Declares the views and the view model holder for the fragment_curves_titan layout, and builds
 * instances either by inflating that layout or by wrapping a root that is already inflated. The
 * constructor only stores the views a subclass hands over; the subclass implements setViewModel
 * and keeps mViewModel current. Every factory ends in the base class's inflateInternal or bind
 * with R.layout.fragment_curves_titan, filling in the default DataBindingComponent when the caller
 * supplies none.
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
import com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan;

/**
 * DataBinding
 */
public abstract class FragmentCurvesTitanBinding extends ViewDataBinding {
    /**
     * 要绑定的属性
     */
    @Bindable
    protected CurvesViewModelTitan mViewModel;
    /**
     * 要绑定的view ids
     */
    public final CatmullRomView curvesChart;
    /**
     * Like the other view fields, set once in the constructor and never replaced.
     */
    public final ImageView ivCancelPoint;
    public final ImageView ivShade;
    public final ImageView ivUndo;
    public final FrameLayout layoutCurvesContent;
    public final TextView tvCurvesTips;
    public final TextView tvCurvesTipsSmall;

    /**
     * _localFieldCount goes to the base class as the number of observable slots the subclass will
     * register listeners in.
     */
    protected FragmentCurvesTitanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melsatra.pro.ui.widget.CatmullRomView curvesChart, android.widget.ImageView ivCancelPoint, android.widget.ImageView ivShade, android.widget.ImageView ivUndo, android.widget.FrameLayout layoutCurvesContent, android.widget.TextView tvCurvesTips, android.widget.TextView tvCurvesTipsSmall) {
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
     * Implementations store the model in mViewModel and schedule a rebind of the views.
     */
    public abstract void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan viewModel);

    @Nullable
   public com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan getViewModel() {
        // Null until setViewModel has been given a model, or after it is given null.
        return mViewModel;
    }
    /**
     * 使用默认的 [DataBindingComponent] 在 [ViewGroup] 内部
     * inflate with [ViewGroup]
     */
    @NonNull
    public static FragmentCurvesTitanBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurvesTitanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object here; it is passed through to inflateInternal
        // unchanged.
        return ViewDataBinding.<FragmentCurvesTitanBinding>inflateInternal(inflater, R.layout.fragment_curves_titan, root, attachToRoot, component);
    }

    /**
     * 使用默认的 [DataBindingComponent]
     */
    @NonNull
    public static FragmentCurvesTitanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurvesTitanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false mean the inflated layout stands alone until the caller attaches it.
        return ViewDataBinding.<FragmentCurvesTitanBinding>inflateInternal(inflater, R.layout.fragment_curves_titan, null, false, component);
    }

    /**
     * 将 View 绑定到本 DataBinding
     */
    public static FragmentCurvesTitanBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_curves_titan layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurvesTitanBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so it must come from that same layout id.
        return (FragmentCurvesTitanBinding) bind(component, view, R.layout.fragment_curves_titan);
    }

}
