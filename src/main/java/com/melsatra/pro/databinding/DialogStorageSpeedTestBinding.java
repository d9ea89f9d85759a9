/*
 * Abstract binding for the dialog_storage_speed_test layout. It carries the cancel button, the
 * speed-test button and the logo image, plus the bound PreviewViewModel from the pro1 package, and
 * it defers setViewModel to a subclass. The inflate overloads route the layout id through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The shorter overloads supply DataBindingUtil's default component.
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
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

public abstract class DialogStorageSpeedTestBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSpeedTest;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Click handlers in the subclass read this field at click time. It stays null until
     * setViewModel assigns it.
     */
    @Bindable
    protected PreviewViewModel mViewModel;

    protected DialogStorageSpeedTestBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnCancel, Button btnSpeedTest, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSpeedTest = btnSpeedTest;
        this.ivLogo = ivLogo;
    }

    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogStorageSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. If root is given and attachToRoot is true, the inflated view is added
        // to it. Otherwise root only shapes the layout params.
        return ViewDataBinding.<DialogStorageSpeedTestBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStorageSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStorageSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<DialogStorageSpeedTestBinding>inflateInternal(inflater, R.layout.dialog_storage_speed_test, null, false, component);
    }

    public static DialogStorageSpeedTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageSpeedTestBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if view is the root of a dialog_storage_speed_test inflation.
        return (DialogStorageSpeedTestBinding)bind(component, view, R.layout.dialog_storage_speed_test);
    }
}
