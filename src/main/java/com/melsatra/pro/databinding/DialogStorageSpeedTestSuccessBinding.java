/*
 * Declares the abstract binding for the dialog_storage_speed_test_success layout: it exposes the
 * ivLogo view and a PreviewViewModel variable, and offers static inflate and bind entry points.
 * Every inflate overload goes through ViewDataBinding.inflateInternal with that layout, and every
 * bind overload goes through ViewDataBinding.bind, so the concrete Impl is created by the
 * data-binding library and not by calling a constructor.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

public abstract class DialogStorageSpeedTestSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;

    /**
     * Written by the Impl's setViewModel and read by getViewModel and the Impl's bindings.
     */
    @Bindable
    protected PreviewViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. ivLogo is
     * supplied already cast from the mapped views.
     */
    protected DialogStorageSpeedTestSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }

    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogStorageSpeedTestSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when it is true the view is added to root,
        // and when it is false root only supplies layout parameters.
        return ViewDataBinding.<DialogStorageSpeedTestSuccessBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_success, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStorageSpeedTestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<DialogStorageSpeedTestSuccessBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_success, null, false, component);
    }

    public static DialogStorageSpeedTestSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageSpeedTestSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast succeeds only if the view was inflated from dialog_storage_speed_test_success.
        return (DialogStorageSpeedTestSuccessBinding)bind(component, view, R.layout.dialog_storage_speed_test_success);
    }
}
