/*
 * Abstract binding for the dialog_storage_speed_test_failed layout. It exposes only the logo image
 * and the bound pro1 PreviewViewModel, and it leaves setViewModel for a subclass to implement. The
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing view. The shorter forms of each pair fill in DataBindingUtil's default
 * component.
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

public abstract class DialogStorageSpeedTestFailedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;

    /**
     * Returned by getViewModel. It is null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected PreviewViewModel mViewModel;

    protected DialogStorageSpeedTestFailedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }

    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogStorageSpeedTestFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When root is present and attachToRoot is true, the inflated view is
        // added to root. Otherwise root only provides layout params.
        return ViewDataBinding.<DialogStorageSpeedTestFailedBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_failed, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStorageSpeedTestFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the returned root view is detached and the caller has to add it, for
        // example as dialog content.
        return ViewDataBinding.<DialogStorageSpeedTestFailedBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_failed, null, false, component);
    }

    public static DialogStorageSpeedTestFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageSpeedTestFailedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of dialog_storage_speed_test_failed for the cast to this type
        // to succeed.
        return (DialogStorageSpeedTestFailedBinding)bind(component, view, R.layout.dialog_storage_speed_test_failed);
    }
}
