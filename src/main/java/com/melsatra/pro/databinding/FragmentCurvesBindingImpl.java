/*
 * Keeps the curves panel in step with a pro1 CurvesViewModel. Four of the model's
 * ObservableBoolean and ObservableInt fields sit on slots 0 to 3, and the model itself sits on
 * slot 4. Their callbacks, setViewModel and invalidateAll just OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes the bits, re-reads each dirty field together with its
 * registration, then drives the enabled state of the chart, two icons and the reset button, and
 * the visibility of an inner layout and the tips text.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.melsatra.pro.R;

/**
 * Keeps the views in sync with the pro1 CurvesViewModel through a bit set of pending changes: 0x1
 * resetButtonEnabled, 0x2 curvesEnabled, 0x4 showCurvesTips, 0x8 showCurves, 0x10 the view model
 * itself, 0x20 full refresh.
 */
public class FragmentCurvesBindingImpl extends FragmentCurvesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_shade and tv_curves_tips_small have ids but no binding expressions, so mapBindings
        // stores them at indexes 7 and 8 by id.
        sViewsWithIds.put(R.id.iv_shade, 7);
        sViewsWithIds.put(R.id.tv_curves_tips_small, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView5;

    /**
     * All ones at first; invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentCurvesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries: 0 to 6 are found by binding tag, 7 and 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCurvesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (com.melsatra.pro.ui.widget.CatmullRomView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        // Tags used by mapBindings are cleared for the tagged views only; bindings[7] and
        // bindings[8] were found by id and are not touched.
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
        // Queues a first pass so defaults, plus any model set later, reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone suffices, since every mask in executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial all-ones value, means a pass is due.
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
            setViewModel((com.melsatra.pro.viewmodel.pro1.CurvesViewModel) variable);
        }
        else {
            // Other ids are refused and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.CurvesViewModel ViewModel) {
        // Slot 4 follows the model object: the listener moves from the old model to the new one,
        // or is dropped for null.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 sits in all four read masks (0x31, 0x32, 0x34, 0x38), so a new model re-reads
            // every field.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; each cast relies on
        // that pairing.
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
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.CurvesViewModel) object, fieldId);
        }
        // Unknown slots ask for no rebind.
        return false;
    }
    private boolean onChangeViewModelResetButtonEnabled(ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        // Only fieldId 0, the whole-value notice that ObservableBoolean.set sends, marks the bit;
        // the other field handlers below follow the same rule.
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
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.CurvesViewModel ViewModel, int fieldId) {
        // Property-level notices from the model (nonzero ids) are ignored; only a whole-model
        // notice re-reads everything.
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
            // Copies and clears under the lock, so a change during the pass sets new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelResetButtonEnabledGet = false;
        boolean viewModelCurvesEnabledGet = false;
        int viewModelShowCurvesTipsGet = 0;
        int viewModelShowCurvesGet = 0;
        com.melsatra.pro.viewmodel.pro1.CurvesViewModel viewModel = mViewModel;
        ObservableBoolean viewModelResetButtonEnabled = null;
        ObservableBoolean viewModelCurvesEnabled = null;
        ObservableInt viewModelShowCurvesTips = null;
        ObservableInt viewModelShowCurves = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = 0x20 | 0x10 | 0x1. For example, dirtyFlags 0x4 from a tips change skips this
            // block, and of the four read blocks only the 0x34 one runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetButtonEnabled
                        viewModelResetButtonEnabled = viewModel.getResetButtonEnabled();
                    }
                    // Re-points slot 0 at the current field, or drops it when there is no model,
                    // so an old model's field stops causing passes.
                    updateRegistration(0, viewModelResetButtonEnabled);


                    // With no model the value stays false, so the reset button is disabled.
                    if (viewModelResetButtonEnabled != null) {
                        // read viewModel.resetButtonEnabled.get()
                        viewModelResetButtonEnabledGet = viewModelResetButtonEnabled.get();
                    }
            }
            // 0x32 = 0x20 | 0x10 | 0x2; without a model curvesEnabled stays false.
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
            // 0x34 = 0x20 | 0x10 | 0x4; without a model the value stays 0.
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
            // 0x38 = 0x20 | 0x10 | 0x8; without a model the value stays 0.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCurves
                        viewModelShowCurves = viewModel.getShowCurves();
                    }
                    updateRegistration(3, viewModelShowCurves);


                    if (viewModelShowCurves != null) {
                        // read viewModel.showCurves.get()
                        viewModelShowCurvesGet = viewModelShowCurves.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The same curvesEnabled value goes to the chart and both icons in one pass.
            this.curvesChart.setEnabled(viewModelCurvesEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivCancelPoint, viewModelCurvesEnabledGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivUndo, viewModelCurvesEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The int goes to setVisibility unchanged; a missing model gives 0, which is
            // View.VISIBLE.
            this.mboundView1.setVisibility(viewModelShowCurvesGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each write runs under the same mask as its read, so an unread default never
            // overwrites a view.
            this.mboundView5.setEnabled(viewModelResetButtonEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The tips text visibility follows showCurvesTips alone; the view at index 8 is not
            // written here.
            this.tvCurvesTips.setVisibility(viewModelShowCurvesTipsGet);
        }
    }
}
