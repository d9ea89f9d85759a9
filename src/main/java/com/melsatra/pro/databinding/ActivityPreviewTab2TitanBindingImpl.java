/*
 * Binds a tab strip to a PreviewViewModelTitan. The strip's visibility follows the model's
 * showTabWithoutCurves ObservableInt, and its tab-selected listener comes from the model. Setting
 * the model, or a change in either observed object, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values to the views. The constructor maps the inflated views into a four-slot array,
 * hands them to the superclass and calls invalidateAll so the first pass evaluates everything.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class ActivityPreviewTab2TitanBindingImpl extends ActivityPreviewTab2TitanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 1 to 3 in the array that
        // mapBindings fills; slot 0 is the root, which is the TabLayout passed on as tabs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabItem, 1);
        sViewsWithIds.put(R.id.tabItem2, 2);
        sViewsWithIds.put(R.id.tabItem3, 3);
    }

    public ActivityPreviewTab2TitanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three tab items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewTab2TitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for showTabWithoutCurves and slot 1 for the
        // view model, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabItem) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings used to locate this bound view, now that the view
        // has been captured.
        this.tabs.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every value from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 belongs to no variable but still matches both masks in executeBindings (0x4 &
        // 0x7 = 4, 0x4 & 0x6 = 4), so the visibility and the listener are both rebound.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means something changed since the last executeBindings cleared the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the view model's id; any other id returns false, telling the caller
        // this layout has no such variable.
        boolean variableSet = true;
        // 73 is the generated id of the viewModel variable
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel) {
        // Slot 1 watches the model object itself, so the registration moves to the new model and
        // its change notifications reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 hits both the 0x7 and 0x6 masks, so a new model refreshes the visibility and the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the ObservableInt, 1 for
        // the model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTabWithoutCurves((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTabWithoutCurves(androidx.databinding.ObservableInt ViewModelShowTabWithoutCurves, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableInt sends when set; only then is
        // 0x1 marked, and returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel, int fieldId) {
        // Only whole-object notifications of the model mark it dirty; a change reported under
        // another property id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change arriving during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or its observable is null: visibility 0 and no
        // listener.
        int viewModelShowTabWithoutCurvesGet = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
        androidx.databinding.ObservableInt viewModelShowTabWithoutCurves = null;
        com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showTabWithoutCurves
                        viewModelShowTabWithoutCurves = viewModel.getShowTabWithoutCurves();
                    }
                // Re-registered on every pass so the binding tracks whichever ObservableInt the
                // model currently returns; with no model the registration gets null.
                updateRegistration(0, viewModelShowTabWithoutCurves);


                if (viewModelShowTabWithoutCurves != null) {
                    // read viewModel.showTabWithoutCurves.get()
                    viewModelShowTabWithoutCurvesGet = viewModelShowTabWithoutCurves.get();
                }
            }
            // Only bits 0x2 and 0x4 reach this block, so a change to showTabWithoutCurves alone
            // keeps the current listener, e.g. dirtyFlags 0x1 gives 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabSelectedListener
                        viewModelTabSelectedListener = viewModel.getTabSelectedListener();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The raw int is applied as the visibility, so the model is expected to hold
            // View.VISIBLE, INVISIBLE or GONE; with no model it stays 0, which is VISIBLE.
            this.tabs.setVisibility(viewModelShowTabWithoutCurvesGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no model the adapter receives a null listener; no inverse binding listener is
            // supplied.
            com.melsatra.pro.ui.binding.BindingAdapters.setListeners(this.tabs, (com.google.android.material.tabs.TabLayout.OnTabSelectedListener)viewModelTabSelectedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTabWithoutCurves
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
