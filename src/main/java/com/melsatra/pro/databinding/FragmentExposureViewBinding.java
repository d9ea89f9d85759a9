/*
 * Declares the views of the fragment_exposure_view layout and holds two bindable view models: a
 * PreviewViewModel and an ExposureViewModel. A subclass passes every view to the constructor and
 * implements both setters, which own the work of storing the models and refreshing the views. The
 * static factories either inflate the layout or wrap a root that is already inflated, always
 * through the base class with R.layout.fragment_exposure_view and the default DataBindingComponent
 * when none is given. The views cover exposure mode, EV, ISO, ISO cap, shutter, long shutter and
 * white balance controls, each group with its own layout, divider and, for most, a wheel and
 * label.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView;
import com.melsatra.pro.viewmodel.pro1.ExposureViewModel;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * DataBinding
 */
public abstract class FragmentExposureViewBinding extends ViewDataBinding {
    /**
     * 要绑定的属性
     */
    @Bindable
    protected PreviewViewModel mPreviewViewModel;
    /**
     * Independent of mPreviewViewModel; either may be null while the other is set, and each has
     * its own getter and setter.
     */
    @Bindable
    protected ExposureViewModel mViewModel;
    /**
     * 要绑定的view ids
     */
    public final Button btnResetExposure;
    /**
     * The divider fields are plain Views, so only visibility or layout can be changed on them, not
     * content.
     */
    public final View dividerEv;
    public final View dividerIso;
    public final View dividerIsoCap;
    public final View dividerLongShutter;
    public final View dividerShutter;
    public final View dividerWb;
    /**
     * Long shutter input is typed text rather than a wheel, unlike ISO, ISO cap, shutter and white
     * balance.
     */
    public final EditText etLongShutter;
    public final ImageView ivLeftEv;
    public final ImageView ivRightEv;
    public final LinearLayout layoutEv;
    public final RelativeLayout layoutIso;
    public final RelativeLayout layoutIsoCap;
    public final LinearLayout layoutLongShutter;
    public final LinearLayout layoutShutter;
    public final RelativeLayout layoutWb;
    /**
     * The EV value is chosen with a DiscreteSeekBar flanked by the ivLeftEv and ivRightEv icons.
     */
    public final DiscreteSeekBar sbEv;
    public final Spinner spExposureMode;
    public final TextView tvEv;
    public final TextView tvIso;
    public final TextView tvIsoCap;
    public final TextView tvShutter;
    public final TextView tvWb;
    public final HorizontalProgressWheelView wvIso;
    public final HorizontalProgressWheelView wvIsoCap;
    public final HorizontalProgressWheelView wvShutter;
    public final HorizontalProgressWheelView wvWb;

    /**
     * Every view is assigned once here and never replaced; _localFieldCount goes to the base class
     * as the number of observable slots the subclass registers.
     */
    protected FragmentExposureViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnResetExposure, android.view.View dividerEv, android.view.View dividerIso, android.view.View dividerIsoCap, android.view.View dividerLongShutter, android.view.View dividerShutter, android.view.View dividerWb, android.widget.EditText etLongShutter, android.widget.ImageView ivLeftEv, android.widget.ImageView ivRightEv, android.widget.LinearLayout layoutEv, android.widget.RelativeLayout layoutIso, android.widget.RelativeLayout layoutIsoCap, android.widget.LinearLayout layoutLongShutter, android.widget.LinearLayout layoutShutter, android.widget.RelativeLayout layoutWb, org.adw.library.widgets.discreteseekbar.DiscreteSeekBar sbEv, android.widget.Spinner spExposureMode, android.widget.TextView tvEv, android.widget.TextView tvIso, android.widget.TextView tvIsoCap, android.widget.TextView tvShutter, android.widget.TextView tvWb, com.melsatra.pro.ui.widget.HorizontalProgressWheelView wvIso, com.melsatra.pro.ui.widget.HorizontalProgressWheelView wvIsoCap, com.melsatra.pro.ui.widget.HorizontalProgressWheelView wvShutter, com.melsatra.pro.ui.widget.HorizontalProgressWheelView wvWb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetExposure = btnResetExposure;
        this.dividerEv = dividerEv;
        this.dividerIso = dividerIso;
        this.dividerIsoCap = dividerIsoCap;
        this.dividerLongShutter = dividerLongShutter;
        this.dividerShutter = dividerShutter;
        this.dividerWb = dividerWb;
        this.etLongShutter = etLongShutter;
        this.ivLeftEv = ivLeftEv;
        this.ivRightEv = ivRightEv;
        this.layoutEv = layoutEv;
        this.layoutIso = layoutIso;
        this.layoutIsoCap = layoutIsoCap;
        this.layoutLongShutter = layoutLongShutter;
        this.layoutShutter = layoutShutter;
        this.layoutWb = layoutWb;
        this.sbEv = sbEv;
        this.spExposureMode = spExposureMode;
        this.tvEv = tvEv;
        this.tvIso = tvIso;
        this.tvIsoCap = tvIsoCap;
        this.tvShutter = tvShutter;
        this.tvWb = tvWb;
        this.wvIso = wvIso;
        this.wvIsoCap = wvIsoCap;
        this.wvShutter = wvShutter;
        this.wvWb = wvWb;
    }

    /**
     * Implementations store the model in mPreviewViewModel and schedule a rebind.
     */
    public abstract void setPreviewViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel previewViewModel);

    @Nullable
   public com.melsatra.pro.viewmodel.pro1.PreviewViewModel getPreviewViewModel() {
        // Null until setPreviewViewModel has been given a model, or after it is given null.
        return mPreviewViewModel;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.ExposureViewModel viewModel);

    @Nullable
   public com.melsatra.pro.viewmodel.pro1.ExposureViewModel getViewModel() {
        // Null until setViewModel has been given a model, or after it is given null.
        return mViewModel;
    }
    /**
     * 使用默认的 [DataBindingComponent] 在 [ViewGroup] 内部
     * inflate with [ViewGroup]
     */
    @NonNull
    public static FragmentExposureViewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExposureViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and passed through to inflateInternal unchanged.
        return ViewDataBinding.<FragmentExposureViewBinding>inflateInternal(inflater, R.layout.fragment_exposure_view, root, attachToRoot, component);
    }

    /**
     * 使用默认的 [DataBindingComponent]
     */
    @NonNull
    public static FragmentExposureViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExposureViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false mean the inflated layout stands alone until the caller attaches it.
        return ViewDataBinding.<FragmentExposureViewBinding>inflateInternal(inflater, R.layout.fragment_exposure_view, null, false, component);
    }

    /**
     * 将 View 绑定到本 DataBinding
     */
    public static FragmentExposureViewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_exposure_view layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExposureViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so it must come from that same layout id.
        return (FragmentExposureViewBinding) bind(component, view, R.layout.fragment_exposure_view);
    }

}
