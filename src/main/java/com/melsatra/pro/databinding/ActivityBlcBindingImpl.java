/*
 * Concrete binding for activity_blc that keeps one container's visibility in step with the view
 * model's showLoading value and passes the view model to the included toolbar binding. Three
 * observable slots are tracked: 0 for showLoading, 1 for the toolbar binding and 2 for the view
 * model, each setting its own bit in mDirtyFlags beside the invalidate bit 0x8. executeBindings
 * clears the mask, re-reads the model, rewires the showLoading listener, applies visibility,
 * pushes the model to the toolbar, then runs the toolbar's bindings. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to the child.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.BlcViewModel;

public class ActivityBlcBindingImpl extends ActivityBlcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the bindings array length; setIncludes records that the view in slot 0 holds one
        // include of toolbar_blc, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_blc"},
            new int[] {2},
            new int[] {com.melsatra.pro.R.layout.toolbar_blc});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 3 to 10; slot 1 is the LinearLayout without an id, found by
        // its binding tag.
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.panorama_view, 4);
        sViewsWithIds.put(R.id.pb_preview_loading, 5);
        sViewsWithIds.put(R.id.tv_blc_tips, 6);
        sViewsWithIds.put(R.id.layout_button, 7);
        sViewsWithIds.put(R.id.btn_blc, 8);
        sViewsWithIds.put(R.id.tv_reset_blc, 9);
        sViewsWithIds.put(R.id.pb_loading, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBlcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBlcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 declares the observable slots for showLoading, toolbarBlc and the view model; the root
        // at slot 0 becomes layoutRoot.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.insta360.sdk.render.view.PanoramaView) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melsatra.pro.databinding.ToolbarBlcBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes every block in executeBindings run, and assigning it replaces any
                // pending bits.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, because its bindings only run through executeBindingsOn
        // from this class.
        toolbarBlc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding drives the
        // toolbar's execution.
        if (toolbarBlc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((BlcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BlcViewModel ViewModel) {
        // Re-registers slot 2 on the new model, dropping the listener on the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches both the visibility block (mask 0xd) and the toolbar block (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData expressions in the toolbar layout observe with the same owner
        // as this screen.
        toolbarBlc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                // Change reports from the child toolbar binding arrive on slot 1.
                return onChangeToolbarBlc((com.melsatra.pro.databinding.ToolbarBlcBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((BlcViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBlc(com.melsatra.pro.databinding.ToolbarBlcBinding ToolbarBlc, int fieldId) {
        // Returning true makes the base class schedule a rebind, which runs the toolbar's bindings
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BlcViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowLoadingGetValue = 0;
        androidx.databinding.ObservableInt viewModelShowLoading = null;
        com.melsatra.pro.viewmodel.BlcViewModel viewModel = mViewModel;

        // 0xd combines showLoading 0x1, view model 0x4 and invalidate 0x8, so a toolbar-only
        // change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Called even when null: it moves the slot 0 listener from the old ObservableInt
                // to the current one, or removes it, so later set() calls reach
                // onChangeViewModelShowLoading.
                updateRegistration(0, viewModelShowLoading);


                // If the model or its showLoading is null, the value stays 0, which is
                // View.VISIBLE, so the container shows.
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGetValue = viewModelShowLoading.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int goes straight to setVisibility, so showLoading must hold VISIBLE, INVISIBLE
            // or GONE; a value of 8 (View.GONE) hides the container.
            this.mboundView1.setVisibility(viewModelShowLoadingGetValue);
        }
        // 0xc combines view model 0x4 and invalidate 0x8, so a showLoading change alone does not
        // push the model to the toolbar again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarBlc.setViewModel(viewModel);
        }
        // Runs last so the toolbar binds against the view model just handed to it above.
        executeBindingsOn(toolbarBlc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): toolbarBlc
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
