/*
 * Binds the pro2 tab strip to a PreviewViewModel2. Its visibility comes from the showTabWithCurves
 * ObservableInt, and its tab-selected listener is handed to BindingAdapters.setListeners. Observed
 * slot 0 is that ObservableInt and slot 1 is the model. A change sets dirty bit 0x1 or 0x2 under
 * the object lock, and invalidateAll sets 0x4. executeBindings then takes and clears the bits and
 * touches only the views whose bits are set, so the class depends on every change marking a bit
 * before requestRebind.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.ui.binding.BindingAdapters;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

public class ActivityPreviewTab1Pro2BindingImpl extends ActivityPreviewTab1Pro2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps tab item ids to array slots 1 to 4; the root TabLayout fills slot 0 without an id
        // entry.
        sViewsWithIds.put(R.id.tabItem, 1);
        sViewsWithIds.put(R.id.tabItem2, 2);
        sViewsWithIds.put(R.id.tabItem3, 3);
        sViewsWithIds.put(R.id.tabItem4, 4);
    }

    public ActivityPreviewTab1Pro2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewTab1Pro2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots are reserved for updateRegistration: the ObservableInt and the view
        // model.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabItem) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        // Clears the TabLayout's binding tag once it has been located.
        this.tabs.setTag(null);
        setRootTag(root);
        // Queues the first full pass, since no model value has reached the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x7 and 0x6 masks, so the next pass redoes
                // visibility and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; no included bindings exist to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable id 73 to setViewModel; other ids report false.
        if (73 == variableId) {
            setViewModel((PreviewViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreviewViewModel2 ViewModel) {
        // Points slot 1 at the new model, releasing the observer on any previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the ObservableInt and the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; unknown slots mean no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTabWithCurves((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((PreviewViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTabWithCurves(ObservableInt ViewModelShowTabWithCurves, int fieldId) {
        // A whole-object change on the ObservableInt sets only bit 0x1, so just the visibility is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PreviewViewModel2 ViewModel, int fieldId) {
        // Only whole-object notifications from the model mark it dirty; specific property ids are
        // ignored.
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
            // Clearing inside the lock means a concurrent change sets new bits for a later pass
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewViewModel2 viewModel = mViewModel;
        int viewModelShowTabWithCurvesGetV = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
        androidx.databinding.ObservableInt viewModelShowTabWithCurves = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showTabWithCurves
                    viewModelShowTabWithCurves = viewModel.getShowTabWithCurves();
                }
                // Re-registering each pass follows a replaced ObservableInt, and null removes the
                // observer.
                updateRegistration(0, viewModelShowTabWithCurves);


                if (viewModelShowTabWithCurves != null) {
                    // read viewModel.showTabWithCurves.get()
                    viewModelShowTabWithCurvesGetV = viewModelShowTabWithCurves.get();
                }
            // Example: after setViewModel dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the
            // listener is read again; a bare int change of 0x1 skips it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTabSelectedListener()
                        viewModelTabSelectedListener = viewModel.getTabSelectedListener();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the int straight to setVisibility, so it must hold a View visibility
            // constant; it defaults to 0 (View.VISIBLE) when there is no model.
            this.tabs.setVisibility(viewModelShowTabWithCurvesGetV);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes a null listener when no model is set, and never passes an inverse-binding
            // listener.
            BindingAdapters.setListeners(this.tabs, viewModelTabSelectedListener, (InverseBindingListener) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
