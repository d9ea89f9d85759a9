/*
 * Declares the abstract binding for the dialog_storage_speed_testing2 layout. It exposes no view
 * fields, only a PreviewViewModel2 variable, with static inflate and bind overloads that go
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind using that layout id, so the
 * data-binding library creates the concrete subclass.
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
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

public abstract class DialogStorageSpeedTesting2Binding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. It is null until a view model is set.
     */
    @Bindable
    protected PreviewViewModel2 mViewModel;

    /**
     * No views are passed because the layout exposes none as fields. _localFieldCount sizes the
     * observable slots.
     */
    protected DialogStorageSpeedTesting2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

    @Nullable
    public PreviewViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogStorageSpeedTesting2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTesting2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<DialogStorageSpeedTesting2Binding>inflateInternal(inflater, R.layout.dialog_storage_speed_testing2, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStorageSpeedTesting2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTesting2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<DialogStorageSpeedTesting2Binding>inflateInternal(inflater, R.layout.dialog_storage_speed_testing2, null, false, component);
    }

    public static DialogStorageSpeedTesting2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageSpeedTesting2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view was inflated from dialog_storage_speed_testing2.
        return (DialogStorageSpeedTesting2Binding)bind(component, view, R.layout.dialog_storage_speed_testing2);
    }
}
