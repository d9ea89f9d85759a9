/*
 * Abstract base for the dialog_storage_speed_testing_titan layout's binding, keeping a
 * PreviewViewModelTitan that a generated subclass writes through setViewModel. Every static
 * factory reaches ViewDataBinding's inflateInternal or bind with that layout id, and the forms
 * without a component pass DataBindingUtil's default component.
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
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

public abstract class DialogStorageSpeedTestingTitanBinding extends ViewDataBinding {
    /**
     * Remains null until a subclass's setViewModel stores a view model; getViewModel hands it back
     * as is.
     */
    @Bindable
    protected PreviewViewModelTitan mViewModel;

    protected DialogStorageSpeedTestingTitanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel);
    @Nullable
    public PreviewViewModelTitan getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the inflated layout is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static DialogStorageSpeedTestingTitanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestingTitanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogStorageSpeedTestingTitanBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_testing_titan, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, leaving it to the caller to place the returned
     * binding's root view.
     */
    @NonNull
    public static DialogStorageSpeedTestingTitanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestingTitanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogStorageSpeedTestingTitanBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_testing_titan, null, false, component);
    }
    @NonNull
    public static DialogStorageSpeedTestingTitanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base bind result is cast to this type, so the view should come from
     * dialog_storage_speed_testing_titan, the layout id passed in.
     */
    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestingTitanBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStorageSpeedTestingTitanBinding)bind(component, view, R.layout.dialog_storage_speed_testing_titan);
    }
}
