/*
 * Shows or hides the tab strip from the view model's showTabWithCurves ObservableInt, and hands
 * the model's tab-selected listener to BindingAdapters.setListeners. Changes arrive through two
 * observed slots: slot 0 is the ObservableInt and slot 1 is the view model. Each change sets a bit
 * in mDirtyFlags under the object lock: 0x1 for the int, 0x2 for the model, 0x4 from
 * invalidateAll. requestRebind later leads to executeBindings, which takes and clears the bits and
 * updates only the parts whose bits are set.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;

public class ActivityPreviewTab1BindingImpl extends ActivityPreviewTab1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each TabItem id to its slot in the bindings array. The TabLayout has no entry here;
        // it fills slot 0 as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabItem, 1);
        sViewsWithIds.put(R.id.tabItem2, 2);
        sViewsWithIds.put(R.id.tabItem3, 3);
        sViewsWithIds.put(R.id.tabItem4, 4);
    }

    public ActivityPreviewTab1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-slot array: slot 0 is the
        // TabLayout and slots 1 to 4 are the tab items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewTab1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabItem) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        // Clears the binding tag on the TabLayout now that mapBindings has located it.
        this.tabs.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first full bind; until it runs, no view reflects any model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 and 0x6 masks, so the next pass refreshes both
                // visibility and the listener; assigning instead of OR-ing also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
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
        // 73 is the variable id this binding routes to setViewModel; any other id returns false.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel) {
        // Moves the slot 1 observer to the new model and drops the one on the old model, so
        // onFieldChange hears only from the current model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the property change to observers of this binding before the rebind is queued.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTabWithCurves((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTabWithCurves(androidx.databinding.ObservableInt ViewModelShowTabWithCurves, int fieldId) {
        // fieldId 0 is the whole-object notification that an ObservableInt sends on set; bit 0x1
        // then refreshes only the visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
        // Only whole-object notifications from the model mark it dirty; a change reported under a
        // single property id returns false and causes no rebind.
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives mid-pass sets
            // fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;
        int viewModelShowTabWithCurvesGetV = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
        androidx.databinding.ObservableInt viewModelShowTabWithCurves = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showTabWithCurves
                    viewModelShowTabWithCurves = viewModel.getShowTabWithCurves();
                }
                // Re-registers slot 0 on each pass, so a swapped-in ObservableInt is observed and
                // the old one is released; null just drops the observer.
                updateRegistration(0, viewModelShowTabWithCurves);


                if (viewModelShowTabWithCurves != null) {
                    // read viewModel.showTabWithCurves.get()
                    viewModelShowTabWithCurvesGetV = viewModelShowTabWithCurves.get();
                }
            // Example: if only the int changed, dirtyFlags is 0x1. 0x1 & 0x7 is nonzero but 0x1 &
            // 0x6 is 0, so the listener is not fetched again.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTabSelectedListener()
                        viewModelTabSelectedListener = viewModel.getTabSelectedListener();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is used directly as the visibility value; with no model or no ObservableInt
            // it stays 0, which is View.VISIBLE.
            this.tabs.setVisibility(viewModelShowTabWithCurvesGetV);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is null when no view model is set, and no inverse-binding listener is
            // passed.
            BindingAdapters.setListeners(this.tabs, (com.google.android.material.tabs.TabLayout.OnTabSelectedListener) viewModelTabSelectedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
