/*
 * Holds a toolbar layout whose root is a RelativeLayout containing an ImageView found by the id
 * iv_back. The public constructor collects both views through mapBindings and hands the image view
 * to the base constructor. It then replaces the all-ones initial dirty state with 0x2L and
 * schedules a pass. mDirtyFlags is the only shared state and is read and written under this
 * binding's lock. Because no expression reads the view model, executeBindings only clears that
 * state.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Binding for the BLC toolbar. It keeps view references only; the activity sets the back button's
 * listener, and executeBindings writes nothing to any view.
 */
public class ToolbarBlcBindingImpl extends ToolbarBlcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 in the bindings array; index 0 is the root, which is why mapBindings is asked
        // for two slots.
        sViewsWithIds.put(R.id.iv_back, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ToolbarBlcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBlcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, and bindings[1] is the iv_back view placed there by
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that was used to find the root during mapping, so the view carries no
        // binding marker afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because only that method
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.BlcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.BlcViewModel ViewModel) {
        // Only stores the reference. No observer is registered and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.BlcViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1L and returns true, so the base class requests a rebind; any other id is
     * ignored.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.BlcViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until something marks the
            // binding dirty again.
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
