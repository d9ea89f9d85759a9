/*
 * Concrete binding for activity_album2. It locates the layout's views once, passes them to the
 * abstract parent, and tracks rebinding with a bit mask of dirty flags. Bit 0x1 marks a view model
 * change and bit 0x2 is set by invalidateAll. hasPendingBindings reports true while any bit
 * remains set. executeBindings writes nothing to the views and only clears the mask.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.intercom.android.sdk.R;

public class ActivityAlbum2BindingImpl extends ActivityAlbum2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slots 0 to 2 are the three unnamed
        // containers. For example, tv_current_storage goes to slot 8 and is then passed on as
        // tvCurrentStorage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_select_menu, 3);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_storage_no_sdcard, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(com.melsatra.pro.R.id.iv_select, 6);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_show_popup_menu, 7);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_current_storage, 8);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_current_capacity, 9);
        sViewsWithIds.put(com.melsatra.pro.R.id.tv_current_tips, 10);
        sViewsWithIds.put(com.melsatra.pro.R.id.layout_loading, 11);
        sViewsWithIds.put(com.melsatra.pro.R.id.pb_loading, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityAlbum2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAlbum2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, local id 0, for the view model. Each cast must
        // match the view's real class, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each container's view tag once it has been looked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped at the same moment.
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
     * Only stores the reference; it sets no dirty flag and does not request a rebind.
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
        // Field id 0 means the whole object changed; any other id returns false, so no rebind
        // follows.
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
            // Holding the same lock as the flag writers, this empties the mask so
            // hasPendingBindings is false until the next change.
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
