/*
 * Drives the tabs TabLayout from a pro1 PreviewViewModel: showTabWithoutCurves, an ObservableInt,
 * gives the visibility, and getTabSelectedListener is installed through
 * BindingAdapters.setListeners. setViewModel and onFieldChange only set bits in mDirtyFlags (0x1
 * observable, 0x2 view model) and ask for a rebind; invalidateAll sets 0x4. executeBindings
 * snapshots and clears the bits under the lock, then updates each view whose mask matches.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class ActivityPreviewTab2BindingImpl extends ActivityPreviewTab2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three tab item ids fill slots 1 to 3; slot 0, the TabLayout, is found by its binding tag,
    // which the constructor removes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabItem, 1);
    sViewsWithIds.put(R.id.tabItem2, 2);
    sViewsWithIds.put(R.id.tabItem3, 3);
  }

  public ActivityPreviewTab2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: one TabLayout and three tab items.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPreviewTab2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields to observe: index 0 the ObservableInt, index 1 the view model.
    super(bindingComponent, root, 2
        , (com.google.android.material.tabs.TabItem) bindings[1]
        , (com.google.android.material.tabs.TabItem) bindings[2]
        , (com.google.android.material.tabs.TabItem) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[0]
        );
    this.tabs.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value; 0x4 passes both masks in executeBindings, so
        // everything is applied on the first pass.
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
    // Only variable id 73 is handled; other ids return false.
    if (73 == variableId) {
      setViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel) {
    // Slot 1 now observes this view model, so its property notifications reach onFieldChange case
    // 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is in both the 0x7 and 0x6 masks, so visibility and listener are both rebound.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowTabWithoutCurves((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.PreviewViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowTabWithoutCurves(androidx.databinding.ObservableInt ViewModelShowTabWithoutCurves, int fieldId) {
    // Other property ids are ignored and return false, so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.PreviewViewModel ViewModel, int fieldId) {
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
      // Taking and zeroing the bits together keeps a concurrent change from being cleared before
      // it is bound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.pro.viewmodel.pro1.PreviewViewModel viewModel = mViewModel;
    int viewModelShowTabWithoutCurves = 0;
    com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
    androidx.databinding.ObservableInt viewModelShowTabWithoutCurves1 = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.showTabWithoutCurves
          viewModelShowTabWithoutCurves1 = viewModel.getShowTabWithoutCurves();
        }
        // Re-registering each pass moves observation to the current ObservableInt, or to none when
        // the view model is null.
        updateRegistration(0, viewModelShowTabWithoutCurves1);

        // Skipped when only 0x1 is set, since the listener can only change with the view model.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read viewModel.tabSelectedListener
          viewModelTabSelectedListener = viewModel.getTabSelectedListener();
        }
        if (viewModelShowTabWithoutCurves1 != null) {
          // read viewModel.showTabWithoutCurves.get()
          viewModelShowTabWithoutCurves = viewModelShowTabWithoutCurves1.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A missing view model or observable leaves the value at 0.
      this.tabs.setVisibility(viewModelShowTabWithoutCurves);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: after setViewModel, dirtyFlags is 0x2; 0x2 & 0x6 = 2, so the listener from the
      // new model is installed.
      com.melsatra.pro.ui.binding.BindingAdapters.setListeners(this.tabs, viewModelTabSelectedListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
