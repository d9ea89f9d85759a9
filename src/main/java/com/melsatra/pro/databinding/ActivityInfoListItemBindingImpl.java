/*
 * Fills the two row TextViews from the bound Info whenever the Info is replaced or reports a
 * change. setInfo registers the Info as observed slot 0, sets dirty bit 0x1 and requests a rebind.
 * onFieldChange sets the same bit when the observed Info signals a change. executeBindings later
 * copies and clears the flags under the lock and writes getName and getValue into tvName and
 * tvValue. All reads and writes of the dirty flags are done inside synchronized(this).
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityInfoListItemBindingImpl extends ActivityInfoListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and collects 3 views: slot 0 is the root LinearLayout, and slots 1
     * and 2 are the text views. sViewsWithIds is null because none of them is found by id.
     */
    public ActivityInfoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityInfoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used to locate these views, leaving their tags
        // free.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are written, as null when no Info is bound yet,
        // even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones initial value. Since 0x2 & 0x3 = 0x2,
                // which is nonzero, the next executeBindings rewrites both texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted and routed to setInfo, where a non-Info object fails the
        // cast. Any other id returns false.
        if (31 == variableId) {
            setInfo((com.melsatra.pro.model.bean.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.melsatra.pro.model.bean.Info Info) {
        // Runs before mInfo is replaced. It stops listening to any previously registered Info and
        // listens to the new one under local field 0, which is how onFieldChange later receives
        // its changes.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 31 changed, in addition to scheduling the
        // view update below.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId reports no change.
                return onChangeInfo((com.melsatra.pro.model.bean.Info) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.melsatra.pro.model.bean.Info Info, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1 and counts as a change; other property ids from the
            // Info return false without scheduling anything.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set by another thread during this
            // pass survives for the next pass rather than being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoValue = null;
        com.melsatra.pro.model.bean.Info info = mInfo;
        java.lang.String infoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no Info bound, both strings stay null and the TextViews are set to empty.
                if (info != null) {
                    // read info.value
                    infoValue = info.getValue();
                    // read info.name
                    infoName = info.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, infoValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
