/*
 * Concrete binding for activity_album. It maps view ids to slots, casts each slot into the
 * parent's view fields, and keeps a dirty-flag mask under the object's lock. A whole-object change
 * reported for the view model sets bit 0x1, and invalidateAll sets the mask to 0x2.
 * executeBindings only zeroes the mask, so no view is updated from the view model.
 * hasPendingBindings is true while the mask is non-zero.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.intercom.android.sdk.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 13 hold the id-bearing views, and slots 0 to 2 the three unnamed containers.
        // For example, layout_speed_testing is stored in slot 5 and passed as layoutSpeedTesting.
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_select_menu, 3);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_speed_test, 4);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_speed_testing, 5);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_speed_test_failed, 6);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_speed_test_success, 7);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_storage_no_sdcard, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_select, 10);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_speed_test, 11);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_loading, 12);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_loading, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 array slots, indexed 0 through 13, match the highest slot used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the view model at local id 0. The argument order must follow the
        // parent constructor, which is why, for example, slot 10 (iv_select) comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the container's tag after it has been found through it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask, discarding any pending view model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the generated id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only, without setting a flag or requesting a rebind.
     */
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.AlbumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.AlbumViewModel ViewModel, int fieldId) {
        // 0 is the whole-object field id; changes to other fields are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the mask under the shared lock, which ends any pending bindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
