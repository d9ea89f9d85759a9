/*
 * Abstract binding for the dialog_restore layout. It holds typed references to the cancel button,
 * the restore button and the logo image, plus the bound ControlPanelViewModel, and leaves
 * setViewModel for a subclass to implement. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that has already been
 * inflated. The shorter overload of each pair only adds DataBindingUtil's default component.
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
import com.melsatra.pro.viewmodel.ControlPanelViewModel;

public abstract class DialogRestoreBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnRestore;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Returned by getViewModel and null until setViewModel assigns it, so any reader has to handle
     * null.
     */
    @Bindable
    protected ControlPanelViewModel mViewModel;

    protected DialogRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, Button btnRestore, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRestore = btnRestore;
        this.ivLogo = ivLogo;
    }

    public abstract void setViewModel(@Nullable ControlPanelViewModel viewModel);

    @Nullable
    public ControlPanelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When it is given and attachToRoot is true, the inflated view is also
        // added to root. Otherwise root only supplies layout params.
        return ViewDataBinding.<DialogRestoreBinding>inflateInternal(inflater, R.layout.dialog_restore, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view, for example as the content of a dialog.
        return ViewDataBinding.<DialogRestoreBinding>inflateInternal(inflater, R.layout.dialog_restore, null, false, component);
    }

    public static DialogRestoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRestoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a dialog_restore inflation for this cast to hold.
        return (DialogRestoreBinding)bind(component, view, R.layout.dialog_restore);
    }
}
