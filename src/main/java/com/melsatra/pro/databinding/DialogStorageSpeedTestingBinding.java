/*
 * Abstract base for the dialog_storage_speed_testing layout's binding, holding the
 * PreviewViewModel that a generated subclass stores through setViewModel. Every static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with that layout id, and the
 * short forms fill in DataBindingUtil's default component.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

public abstract class DialogStorageSpeedTestingBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
     */
    @Bindable
    protected PreviewViewModel mViewModel;

    protected DialogStorageSpeedTestingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel);
    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DialogStorageSpeedTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogStorageSpeedTestingBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_testing, root, attachToRoot, component);
    }
    /**
     * Passes a null parent and false for attachToRoot, so the caller must add the returned
     * binding's root view to a hierarchy itself.
     */
    @NonNull
    public static DialogStorageSpeedTestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogStorageSpeedTestingBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_testing, null, false, component);
    }
    @NonNull
    public static DialogStorageSpeedTestingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so the view should come from dialog_storage_speed_testing,
     * the layout id handed to the base bind.
     */
    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStorageSpeedTestingBinding)bind(component, view, R.layout.dialog_storage_speed_testing);
    }
}
