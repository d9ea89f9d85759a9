/*
 * Exposes the views of the activity_album layout, including loading, storage and speed-test
 * panels, as final fields, along with a bindable AlbumViewModel. The static inflate and bind
 * methods all reach the data binding base class with R.layout.activity_album. The non-deprecated
 * versions fill in DataBindingUtil's default component. The concrete subclass implements
 * setViewModel, and getViewModel reads the protected field it writes.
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
import com.melsatra.pro.viewmodel.AlbumViewModel;

public abstract class ActivityAlbumBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.ImageView ivSpeedTest;

    @NonNull
    public final android.widget.LinearLayout layoutLoading;

    @NonNull
    public final android.view.View layoutSelectMenu;

    @NonNull
    public final android.view.View layoutSpeedTest;

    @NonNull
    public final android.view.View layoutSpeedTestFailed;

    @NonNull
    public final android.view.View layoutSpeedTestSuccess;

    @NonNull
    public final android.view.View layoutSpeedTesting;

    @NonNull
    public final android.view.View layoutStorageNoSdcard;

    @NonNull
    public final android.widget.ProgressBar pbLoading;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    protected AlbumViewModel mViewModel;

    /**
     * The base class gets the component, the root view and the number of observable fields. The
     * eleven views are copied into the fields in declaration order.
     */
    protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivSelect,
        android.widget.ImageView ivSpeedTest, android.widget.LinearLayout layoutLoading,
        android.view.View layoutSelectMenu, android.view.View layoutSpeedTest,
        android.view.View layoutSpeedTestFailed, android.view.View layoutSpeedTestSuccess,
        android.view.View layoutSpeedTesting, android.view.View layoutStorageNoSdcard,
        android.widget.ProgressBar pbLoading, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.ivSpeedTest = ivSpeedTest;
        this.layoutLoading = layoutLoading;
        this.layoutSelectMenu = layoutSelectMenu;
        this.layoutSpeedTest = layoutSpeedTest;
        this.layoutSpeedTestFailed = layoutSpeedTestFailed;
        this.layoutSpeedTestSuccess = layoutSpeedTestSuccess;
        this.layoutSpeedTesting = layoutSpeedTesting;
        this.layoutStorageNoSdcard = layoutStorageNoSdcard;
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

    @Nullable
    public AlbumViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflated view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_album and casts the binding the base class creates for that layout.
        return (ActivityAlbumBinding)inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment; the caller is responsible for placing the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Explicit-component variant, with null root and attachToRoot false.
        return (ActivityAlbumBinding)inflateInternal(inflater, R.layout.activity_album, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View view) {
        // Binds to an existing activity_album view hierarchy rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from activity_album, whose binding type is this
        // class.
        return (ActivityAlbumBinding)bind(bindingComponent, view, R.layout.activity_album);
    }
}
