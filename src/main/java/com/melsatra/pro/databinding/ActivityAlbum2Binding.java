/*
 * Holds typed references to the views of the activity_album2 layout and an AlbumViewModel
 * variable. It offers static inflate and bind entry points, all of which end in the data binding
 * base class. Overloads without a binding component use DataBindingUtil's default component, while
 * the deprecated ones accept one explicitly. The concrete subclass's setViewModel stores into
 * mViewModel, which getViewModel returns. The view fields are final and set once in the
 * constructor, so they stay fixed for the life of the binding.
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

public abstract class ActivityAlbum2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.LinearLayout layoutLoading;

    @NonNull
    public final android.view.View layoutSelectMenu;

    @NonNull
    public final android.widget.RelativeLayout layoutShowPopupMenu;

    @NonNull
    public final android.view.View layoutStorageNoSdcard;

    @NonNull
    public final android.widget.ProgressBar pbLoading;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvCurrentCapacity;

    @NonNull
    public final android.widget.TextView tvCurrentStorage;

    @NonNull
    public final android.widget.TextView tvCurrentTips;

    @Bindable
    protected AlbumViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks. The
     * view arguments arrive in field order and are stored unchanged.
     */
    protected ActivityAlbum2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivSelect, android.widget.LinearLayout layoutLoading,
        android.view.View layoutSelectMenu, android.widget.RelativeLayout layoutShowPopupMenu,
        android.view.View layoutStorageNoSdcard, android.widget.ProgressBar pbLoading,
        androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvCurrentCapacity,
        android.widget.TextView tvCurrentStorage, android.widget.TextView tvCurrentTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.layoutLoading = layoutLoading;
        this.layoutSelectMenu = layoutSelectMenu;
        this.layoutShowPopupMenu = layoutShowPopupMenu;
        this.layoutStorageNoSdcard = layoutStorageNoSdcard;
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
        this.tvCurrentCapacity = tvCurrentCapacity;
        this.tvCurrentStorage = tvCurrentStorage;
        this.tvCurrentTips = tvCurrentTips;
    }

    public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

    @Nullable
    public AlbumViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAlbum2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; root may be null, in which case no
        // parent supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlbum2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_album2 and returns the binding made for it,
        // cast to this type.
        return (ActivityAlbum2Binding)inflateInternal(inflater, R.layout.activity_album2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAlbum2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlbum2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAlbum2Binding)inflateInternal(inflater, R.layout.activity_album2, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAlbum2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_album2 instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlbum2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAlbum2Binding)bind(bindingComponent, view, R.layout.activity_album2);
    }
}
