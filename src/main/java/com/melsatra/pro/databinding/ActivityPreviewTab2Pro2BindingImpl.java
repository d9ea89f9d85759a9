/*
 * Binds a PreviewViewModel2 to the tabs TabLayout: showTabWithoutCurves, an ObservableInt, sets
 * visibility, and getTabSelectedListener is applied through BindingAdapters.setListeners. Changes
 * never touch views directly. They OR a bit into mDirtyFlags (0x1 for the observable, 0x2 for the
 * view model, 0x4 from invalidateAll) and request a rebind, and executeBindings consumes the bits
 * under the lock and applies only the matching updates.
 */
package com.melsatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;

public class ActivityPreviewTab2Pro2BindingImpl extends ActivityPreviewTab2Pro2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 hold the tab items by id; slot 0, the TabLayout, is located through its binding
    // tag, cleared afterwards in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabItem, 1);
    sViewsWithIds.put(R.id.tabItem2, 2);
    sViewsWithIds.put(R.id.tabItem3, 3);
  }

  public ActivityPreviewTab2Pro2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots in total: one TabLayout and three tab items.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPreviewTab2Pro2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observed fields: index 0 for the ObservableInt, index 1 for the view model.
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
        // Plain assignment drops the all-ones start value; the single 0x4 bit still matches both
        // masks, so the first pass binds everything.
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
    // Unknown variable ids return false and change nothing.
    if (73 == variableId) {
      setViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel) {
    // Observing this model at slot 1 lets its change notifications reach onFieldChange case 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Because 0x2 matches both masks, visibility and listener are refreshed together.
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
        return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowTabWithoutCurves(androidx.databinding.ObservableInt ViewModelShowTabWithoutCurves, int fieldId) {
    // Only the catch-all id 0 is acted on; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel, int fieldId) {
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
      // The snapshot and reset happen in one locked step, so bits set during the update survive
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 viewModel = mViewModel;
    int viewModelShowTabWithoutCurves = 0;
    com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
    androidx.databinding.ObservableInt viewModelShowTabWithoutCurves1 = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.showTabWithoutCurves
          viewModelShowTabWithoutCurves1 = viewModel.getShowTabWithoutCurves();
        }
        // Called on each pass so the observed ObservableInt tracks the current model, including a
        // null one.
        updateRegistration(0, viewModelShowTabWithoutCurves1);

        // Read only when 0x2 or 0x4 is set; an observable-only change leaves the current listener
        // in place.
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
      // Stays 0 when either the model or its ObservableInt is null.
      this.tabs.setVisibility(viewModelShowTabWithoutCurves);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: 0x4 & 0x6 = 4, so the first pass after invalidateAll installs the listener, or
      // null with no model.
      com.melsatra.pro.ui.binding.BindingAdapters.setListeners(this.tabs, viewModelTabSelectedListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
