/*
 * Binds the template exposure summary layout, finding its rows, labels, values and dividers by id
 * and passing them to the base class as typed fields. It accepts an ExposureViewModel under
 * variable id 73 but has no expressions to evaluate, so a binding pass only clears the dirty
 * flags. Two flags exist: 0x1 for a whole-object change of the view model and 0x2 for a full
 * refresh from invalidateAll.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

/**
 * Binding for the template exposure summary. It keeps view references only; executeBindings writes
 * nothing to any view.
 */
public class TemplateExposureViewBindingImpl extends TemplateExposureViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 23 come from here, and slot
     * 0, the root LinearLayout, is found by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_exposure_mode_value, 1);
        sViewsWithIds.put(R.id.layout_iso_cap, 2);
        sViewsWithIds.put(R.id.tv_iso_cap, 3);
        sViewsWithIds.put(R.id.tv_iso_cap_value, 4);
        sViewsWithIds.put(R.id.divider_iso_cap, 5);
        sViewsWithIds.put(R.id.layout_iso, 6);
        sViewsWithIds.put(R.id.tv_iso, 7);
        sViewsWithIds.put(R.id.tv_iso_value, 8);
        sViewsWithIds.put(R.id.divider_iso, 9);
        sViewsWithIds.put(R.id.layout_shutter, 10);
        sViewsWithIds.put(R.id.tv_shutter, 11);
        sViewsWithIds.put(R.id.tv_shutter_value, 12);
        sViewsWithIds.put(R.id.divider_shutter, 13);
        sViewsWithIds.put(R.id.layout_long_shutter, 14);
        sViewsWithIds.put(R.id.tv_long_shutter_value, 15);
        sViewsWithIds.put(R.id.divider_long_shutter, 16);
        sViewsWithIds.put(R.id.layout_ev, 17);
        sViewsWithIds.put(R.id.tv_ev_value, 18);
        sViewsWithIds.put(R.id.divider_ev, 19);
        sViewsWithIds.put(R.id.layout_wb, 20);
        sViewsWithIds.put(R.id.tv_wb, 21);
        sViewsWithIds.put(R.id.tv_wb_value, 22);
        sViewsWithIds.put(R.id.divider_wb, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TemplateExposureViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, covering slots 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TemplateExposureViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the mapper used to locate the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets 0x2 and asks for a pass, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with the single full-refresh
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is the viewModel variable; a value of another type fails in the cast with a
        // ClassCastException.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.ExposureViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.ExposureViewModel ViewModel) {
        // Only stores the reference. No observer is registered and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.ExposureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.ExposureViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it marks 0x1; changes to single properties
        // are ignored and return false.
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
            // With no bound values there is nothing to write, and zeroing the flags is what lets
            // hasPendingBindings return false after a pass.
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
