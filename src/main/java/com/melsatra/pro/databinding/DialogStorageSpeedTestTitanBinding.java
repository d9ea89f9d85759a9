/*
 * Declares the abstract binding for the dialog_storage_speed_test_titan layout: two Buttons and an
 * ImageView as public fields, plus a PreviewViewModelTitan variable. Static inflate and bind
 * overloads all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, which create the concrete Impl.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

public abstract class DialogStorageSpeedTestTitanBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSpeedTest;
    @NonNull
    public final ImageView ivLogo;

    /**
     * Set by the Impl's setViewModel. It is null until a view model is supplied.
     */
    @Bindable
    protected PreviewViewModelTitan mViewModel;

    /**
     * The three views arrive already cast from the Impl's mapped array. _localFieldCount sizes the
     * observable slots.
     */
    protected DialogStorageSpeedTestTitanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel,
        Button btnSpeedTest, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSpeedTest = btnSpeedTest;
        this.ivLogo = ivLogo;
    }

    /**
     * Implemented by the generated Impl, which also registers the view model for change
     * notifications.
     */
    public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

    @Nullable
    public PreviewViewModelTitan getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogStorageSpeedTestTitanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestTitanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogStorageSpeedTestTitanBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_titan, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStorageSpeedTestTitanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestTitanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must attach the root.
        return ViewDataBinding.<DialogStorageSpeedTestTitanBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test_titan, null, false, component);
    }

    public static DialogStorageSpeedTestTitanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageSpeedTestTitanBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_storage_speed_test_titan.
        return (DialogStorageSpeedTestTitanBinding)bind(component, view, R.layout.dialog_storage_speed_test_titan);
    }
}
