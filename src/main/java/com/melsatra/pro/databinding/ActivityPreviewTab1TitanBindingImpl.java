/*
 * Pushes PreviewViewModelTitan state into the tabs TabLayout: the int from showTabWithCurves sets
 * its visibility, and getTabSelectedListener goes to BindingAdapters.setListeners. Setting the
 * view model, or a change reported by the observed ObservableInt, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only what they cover. Bit 0x1 tracks the ObservableInt, 0x2 the view model and 0x4 a
 * full invalidate.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class ActivityPreviewTab1TitanBindingImpl extends ActivityPreviewTab1TitanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Tab item ids map to slots 1 to 4 of the bindings array; tabs has no entry, so slot 0 comes
    // from its binding tag, which the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabItem, 1);
    sViewsWithIds.put(R.id.tabItem2, 2);
    sViewsWithIds.put(R.id.tabItem3, 3);
    sViewsWithIds.put(R.id.tabItem4, 4);
  }

  public ActivityPreviewTab1TitanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 slots are the TabLayout plus four tab items.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPreviewTab1TitanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 local fields are slot 0 for the ObservableInt and slot 1 for the view model, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.tabs.TabItem) bindings[1]
        , (com.google.android.material.tabs.TabItem) bindings[2]
        , (com.google.android.material.tabs.TabItem) bindings[3]
        , (com.google.android.material.tabs.TabItem) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[0]
        );
    this.tabs.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the all-ones start value; 0x4 alone still passes
        // both the 0x7 and 0x6 masks, so every view is rebound.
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
    // Any other variable id leaves the binding untouched and returns false.
    if (73 == variableId) {
      setViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel) {
    // Registering slot 1 routes later notifications from this object to onFieldChange with
    // localFieldId 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 lies in both masks of executeBindings, so a new view model refreshes both
      // visibility and listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowTabWithCurves((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModel((com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowTabWithCurves(androidx.databinding.ObservableInt ViewModelShowTabWithCurves, int fieldId) {
    // Only fieldId 0 marks the flag; any other property id returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan ViewModel, int fieldId) {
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
      // Clearing inside the lock means a change that lands while views update sets fresh bits for
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan viewModel = mViewModel;
    int viewModelShowTabWithCurves = 0;
    com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
    androidx.databinding.ObservableInt viewModelShowTabWithCurves1 = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.showTabWithCurves
          viewModelShowTabWithCurves1 = viewModel.getShowTabWithCurves();
        }
        // Runs on every pass so slot 0 follows whichever ObservableInt the current view model
        // returns.
        updateRegistration(0, viewModelShowTabWithCurves1);

        // The listener is read only for bits 0x2 or 0x4; a pass caused only by the ObservableInt
        // skips it.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read viewModel.tabSelectedListener
          viewModelTabSelectedListener = viewModel.getTabSelectedListener();
        }
        if (viewModelShowTabWithCurves1 != null) {
          // read viewModel.showTabWithCurves.get()
          viewModelShowTabWithCurves = viewModelShowTabWithCurves1.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The int goes to setVisibility unchanged; with a null view model or observable it stays 0.
      this.tabs.setVisibility(viewModelShowTabWithCurves);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: dirtyFlags 0x1 gives 0x1 & 0x7 = 1, so visibility updates, but 0x1 & 0x6 = 0, so
      // the listener is not set again; with a null view model, null is passed.
      com.melsatra.pro.ui.binding.BindingAdapters.setListeners(this.tabs, viewModelTabSelectedListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
