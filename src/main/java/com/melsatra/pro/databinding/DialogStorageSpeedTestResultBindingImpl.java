/*
 * Keeps a result dialog in step with a PreviewViewModel2 through a bit set of pending changes.
 * Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads just the model values
 * whose group is dirty, re-registers listeners on the observables it read, and then pushes the
 * values to the views. Clicks on the button come back through _internalCallbackOnClick and reach
 * the model only when one is set.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a PreviewViewModel2 to the result dialog. Root visibility, message text and logo image
 * follow three observables on the model, and the button sends clicks to the model.
 */
public class DialogStorageSpeedTestResultBindingImpl extends DialogStorageSpeedTestResultBinding implements com.melsatra.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so every bound view is found through its binding tag and none by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    /**
     * mapBindings fills a four-entry array, indexes 0 to 3, one per tagged view; the private
     * constructor then picks the views out of it by index.
     */
    public DialogStorageSpeedTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStorageSpeedTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch, ids 0 to 3 as used by
        // updateRegistration and onFieldChange; bindings[1] is the logo image, which the base
        // class holds.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // tagged view below.
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Links the binding to its root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mDismissCallback = new com.melsatra.pro.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty before any model is set, so the first pass still attaches the
        // click listener and writes defaults to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough, since every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel) {
        // Slot 2 watches the model as a whole; a new model moves the listener off the old one, and
        // null just removes it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three read masks (0x15, 0x16, 0x1c), so a new model re-reads every
            // observable.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding learn that the variable with id 73 changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot id given to updateRegistration to the handler for that observable; the
        // return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStorageSpeedTestResult((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStorageSpeedTestResultText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro2.PreviewViewModel2) object, fieldId);
            case 3 :
                return onChangeViewModelStorageSpeedTestResultSrc((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Unknown slots change nothing and ask for no rebind.
        return false;
    }
    private boolean onChangeViewModelShowStorageSpeedTestResult(androidx.databinding.ObservableInt ViewModelShowStorageSpeedTestResult, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableInt sends from set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStorageSpeedTestResultText(androidx.databinding.ObservableField<java.lang.String> ViewModelStorageSpeedTestResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel, int fieldId) {
        // Only a whole-model notice counts here; the observables the model exposes are watched on
        // their own slots.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStorageSpeedTestResultSrc(androidx.databinding.ObservableInt ViewModelStorageSpeedTestResultSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that lands during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowStorageSpeedTestResult = null;
        int viewModelStorageSpeedTestResultSrcGet = 0;
        java.lang.String viewModelStorageSpeedTestResultTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStorageSpeedTestResultText = null;
        androidx.databinding.ObservableInt viewModelStorageSpeedTestResultSrc = null;
        int viewModelShowStorageSpeedTestResultGet = 0;
        com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 viewModel = mViewModel;

        // 0x1f covers all five bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1: a full refresh, a new model or a visibility change. For
            // example, dirtyFlags 0x2 skips this block and leaves the visibility untouched.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStorageSpeedTestResult
                        viewModelShowStorageSpeedTestResult = viewModel.getShowStorageSpeedTestResult();
                    }
                    // Re-points slot 0 at the observable just read; with no model it is null and
                    // the listener is dropped, so an old model's observable stops triggering
                    // passes.
                    updateRegistration(0, viewModelShowStorageSpeedTestResult);


                    // Without a model the value stays 0, which setVisibility treats as
                    // View.VISIBLE.
                    if (viewModelShowStorageSpeedTestResult != null) {
                        // read viewModel.showStorageSpeedTestResult.get()
                        viewModelShowStorageSpeedTestResultGet = viewModelShowStorageSpeedTestResult.get();
                    }
            }
            // 0x16 = 0x10 | 0x4 | 0x2: a text change, a new model or a full refresh; a missing
            // model leaves the text null.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storageSpeedTestResultText
                        viewModelStorageSpeedTestResultText = viewModel.getStorageSpeedTestResultText();
                    }
                    updateRegistration(1, viewModelStorageSpeedTestResultText);


                    if (viewModelStorageSpeedTestResultText != null) {
                        // read viewModel.storageSpeedTestResultText.get()
                        viewModelStorageSpeedTestResultTextGet = viewModelStorageSpeedTestResultText.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4; without a model the image source passed on is 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storageSpeedTestResultSrc
                        viewModelStorageSpeedTestResultSrc = viewModel.getStorageSpeedTestResultSrc();
                    }
                    updateRegistration(3, viewModelStorageSpeedTestResultSrc);


                    if (viewModelStorageSpeedTestResultSrc != null) {
                        // read viewModel.storageSpeedTestResultSrc.get()
                        viewModelStorageSpeedTestResultSrcGet = viewModelStorageSpeedTestResultSrc.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Views are written only after all reads, each under the same mask that gated its
            // read, so an unread default never overwrites a view.
            com.melsatra.pro.ui.binding.BindingAdapters.setSrc(this.ivLogo, viewModelStorageSpeedTestResultSrcGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The int is handed to setVisibility unchanged, so the model has to hold one of the
            // View visibility constants.
            this.mboundView0.setVisibility(viewModelShowStorageSpeedTestResultGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStorageSpeedTestResultTextGet);
        }
        // Only the full-refresh bit sets the listener, because mDismissCallback is fixed at
        // construction; it is attached once on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mDismissCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 viewModel = mViewModel;



        // mViewModel was copied to a local first, so a concurrent setViewModel(null) can't clear
        // it between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not checked: mDismissCallback, created with id 1, is the only callback
            // routed here. With no model a click does nothing.
            viewModel.dismissNormalSpeedTestResult();
        }
    }

    // Listeners
    private final com.melsatra.pro.generated.callback.OnClickListener mDismissCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStorageSpeedTestResult
        flag 1 (0x2L): viewModel.storageSpeedTestResultText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.storageSpeedTestResultSrc
        flag 4 (0x10L): null
    flag mapping end*/
}
