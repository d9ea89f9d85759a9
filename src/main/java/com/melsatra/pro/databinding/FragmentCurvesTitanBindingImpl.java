/*
 * Binds the Titan curves screen's views to a CurvesViewModelTitan and keeps them current. Changes
 * arrive either through setViewModel or through onFieldChange, and both only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-reads just the observables those bits name, and pushes the values to the chart, the cancel
 * and undo icons, the RelativeLayout at index 1, the Button at index 5 and the tips text. Bits 0x1
 * to 0x8 and listener slots 0 to 3 belong to the four observables, bit 0x10 and slot 4 to the view
 * model, and bit 0x20 forces a full rebind.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.melsatra.pro.R;

public class FragmentCurvesTitanBindingImpl extends FragmentCurvesTitanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are located by id into indices 7 and 8; indices 0 to 6 hold the views
        // that are bound below.
        sViewsWithIds.put(R.id.iv_shade, 7);
        sViewsWithIds.put(R.id.tv_curves_tips_small, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView5;

    /**
     * All bits set at first, so the binding counts as pending until invalidateAll narrows the
     * value to 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentCurvesTitanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: indices 0 to 6 plus the id-mapped ivShade and
        // tvCurvesTipsSmall.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCurvesTitanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, numbered 0 to 4 as in onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 5
                , (com.melsatra.pro.ui.widget.CatmullRomView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        // Tags are cleared only on the views reached by index; the two id-mapped views keep
        // theirs.
        this.curvesChart.setTag(null);
        this.ivCancelPoint.setTag(null);
        this.ivUndo.setTag(null);
        this.layoutCurvesContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCurvesTips.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so all bound views get values, defaults when no model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; since 0x20 is in every mask of executeBindings, no
            // overwritten bit goes unhandled.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags, and turns true again after any
            // change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73: binding id of the viewModel variable
        if (73 == variableId) {
            // An id other than 73 returns false, telling the caller this binding has no such
            // variable.
            setViewModel((com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan ViewModel) {
        // Slot 4 now listens to the new model, so onChangeViewModel hears its whole-object
        // changes; with null there is nothing to listen to.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four field masks, so every observable is fetched again and its
            // slot re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the one passed to updateRegistration; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResetButtonEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCurvesEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowCurvesTips((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowCurves((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResetButtonEnabled(ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, sets the bit and returns true; other
        // ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurvesEnabled(ObservableBoolean ViewModelCurvesEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCurvesTips(ObservableInt ViewModelShowCurvesTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCurves(ObservableInt ViewModelShowCurves, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan ViewModel, int fieldId) {
        // Single-property notifications from the view model are ignored; its observables report
        // through slots 0 to 3 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step lets a change that arrives mid-pass set new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or observable these defaults are applied: false disables the chart,
        // icons and button, and 0 is View.VISIBLE for both visibility calls.
        boolean viewModelResetButtonEnabledGet = false;
        boolean viewModelCurvesEnabledGet = false;
        int viewModelShowCurvesTipsGet = 0;
        int viewModelShowCurvesGet = 0;
        com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan viewModel = mViewModel;
        ObservableBoolean viewModelResetButtonEnabled = null;
        ObservableBoolean viewModelCurvesEnabled = null;
        ObservableInt viewModelShowCurvesTips = null;
        ObservableInt viewModelShowCurves = null;

        // 0x3f is the union of all six bits; if none is set, nothing is read and no write block
        // runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new view model gives dirtyFlags 0x10, and 0x10 & 0x31, 0x32, 0x34 and
            // 0x38 are all nonzero, so all four reads and all four writes happen.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetButtonEnabled
                        viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                    }
                    // Points slot 0 at whatever observable the model holds now, or none for null,
                    // so a replaced ObservableBoolean no longer marks bit 0x1.
                    updateRegistration(0, viewModelResetButtonEnabled);


                    if (viewModelResetButtonEnabled != null) {
                        // read viewModel.resetButtonEnabled.get()
                        viewModelResetButtonEnabledGet = viewModelResetButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.curvesEnabled
                        viewModelCurvesEnabled = viewModel.getCurvesEnabled();
                    }
                    updateRegistration(1, viewModelCurvesEnabled);


                    if (viewModelCurvesEnabled != null) {
                        // read viewModel.curvesEnabled.get()
                        viewModelCurvesEnabledGet = viewModelCurvesEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCurvesTips
                        viewModelShowCurvesTips = viewModel.getShowCurvesTips();
                    }
                    updateRegistration(2, viewModelShowCurvesTips);


                    if (viewModelShowCurvesTips != null) {
                        // read viewModel.showCurvesTips.get()
                        viewModelShowCurvesTipsGet = viewModelShowCurvesTips.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCurves
                        viewModelShowCurves = viewModel.getShowCurves();
                    }
                    // Slot 3 tracks the current showCurves observable; a replaced one stops
                    // marking bit 0x8.
                    updateRegistration(3, viewModelShowCurves);


                    if (viewModelShowCurves != null) {
                        // read viewModel.showCurves.get()
                        viewModelShowCurvesGet = viewModelShowCurves.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // curvesEnabled drives all three controls; the chart is set directly, the two icons
            // through the project's setEnabled adapter.
            this.curvesChart.setEnabled(viewModelCurvesEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivCancelPoint, viewModelCurvesEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivUndo, viewModelCurvesEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // showCurves is passed as is to setVisibility, so it has to hold a View visibility
            // constant.
            this.mboundView1.setVisibility(viewModelShowCurvesGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The Button at index 5 follows resetButtonEnabled alone.
            this.mboundView5.setEnabled(viewModelResetButtonEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Tips visibility is set separately from the RelativeLayout's, so each can be shown or
            // hidden on its own.
            this.tvCurvesTips.setVisibility(viewModelShowCurvesTipsGet);
        }
    }
}
