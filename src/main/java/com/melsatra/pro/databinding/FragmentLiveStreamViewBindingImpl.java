/*
 * Binds a live-stream settings screen to a LiveStreamViewModel: it shows and hides sections,
 * enables or disables controls, fills spinners and switches, and sends the user's picks back to
 * the view model. Changes arrive as callbacks from the view model's own properties and from the
 * observable fields it exposes. Each callback goes through onFieldChange and sets one bit in
 * mDirtyFlags. executeBindings then takes and clears those bits, re-reads only the values whose
 * bits are set, and writes only the views that depend on them. In the other direction, the inverse
 * listeners and the two click listener classes read widget state and call view model setters or
 * handlers, all through the single mViewModel reference.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.pro.R;

/**
 * Holds the layout's bound views and the dirty-bit state. Bit positions follow one rule. Bits 0 to
 * 23 are the local field ids passed to updateRegistration, and bit 21 among them is the view model
 * itself. Bits 24 to 35 are view model properties reported through onChangeViewModel. Bit 36 is
 * the full-invalidation bit.
 */
public class FragmentLiveStreamViewBindingImpl extends FragmentLiveStreamViewBinding  {

    /**
     * Null because no other binding layouts are included, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings can still place them
     * into fixed slots of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array. Slots 21
        // to 26 are filled here and are cast by slot number in the private constructor, so a key
        // and its slot must stay paired with the cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296514, 21);
        sViewsWithIds.put(R.id.divider_live_bitrate, 22);
        sViewsWithIds.put(2131296515, 23);
        sViewsWithIds.put(R.id.layout_live_bitrate, 24);
        sViewsWithIds.put(R.id.tv_bitrate_name, 25);
        sViewsWithIds.put(R.id.tv_live_url, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Root of the section whose visibility is bound to showLive. It has no id, so it is reachable
     * only through slot 1 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Section whose visibility is bound to showLiveFormat. It is reached through slot 5 for the
     * same reason as mboundView1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnRightBitrateClickAndroidViewViewOnClickListener;
    /**
     * Both click listener objects are created the first time a rebind sees a non-null view model.
     * Later rebinds reuse them and only swap the view model they call, so setOnClickListener
     * receives the same instance each time.
     */
    private OnClickListenerImpl1 mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spLiveContentTypeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the content type spinner's selection changes, because executeBindings
        // attaches it through the item-selected adapter. It copies the new position into the view
        // model.
        @Override
        public void onChange() {
            // Inverse of viewModel.setContentTypeSelection(spLiveContentType.getSelectedItemPosition())
            int contentType = spLiveContentType.getSelectedItemPosition();
            // Reads mViewModel once into a local, so the null check and the setter call use the
            // same object even if setViewModel runs in between.
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            // With no view model bound, the user's pick is dropped. The spinner keeps showing it
            // until a later rebind sets the position from a view model.
            if ((viewModel != null ? true : false)) {
                viewModel.setContentTypeSelection(contentType);
            }
        }
    };
    /**
     * Same path as the content type listener, for the format spinner. The selected position goes
     * to setFormatSelection.
     */
    private androidx.databinding.InverseBindingListener spLiveFormatandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setFormatSelection(spLiveFormat.getSelectedItemPosition())
            int format = spLiveFormat.getSelectedItemPosition();
            // Reads the view model at fire time rather than at attach time, so a view model
            // swapped in later still receives the change without re-attaching this listener.
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setFormatSelection(format);
            }
        }
    };
    /**
     * Sends the mode spinner's position to setMode. On the way out, executeBindings sets that
     * spinner's position from getMode under bit 24.
     */
    private androidx.databinding.InverseBindingListener spLiveModeandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setMode(spLiveMode.getSelectedItemPosition())
            int mode = spLiveMode.getSelectedItemPosition();
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setMode(mode);
            }
        }
    };
    /**
     * Sends the projection spinner's position to setProjectionSelection. The reverse write happens
     * in executeBindings when bit 26 or a wider bit is set.
     */
    private androidx.databinding.InverseBindingListener spLiveProjectionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setProjectionSelection(spLiveProjection.getSelectedItemPosition())
            int projection = spLiveProjection.getSelectedItemPosition();
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setProjectionSelection(projection);
            }
        }
    };
    /**
     * Sends the single-lens resolution spinner's position to setSingleResolutionSelection. Its
     * forward counterpart uses bit 32.
     */
    private androidx.databinding.InverseBindingListener spLiveSingleLensResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setSingleResolutionSelection(spLiveSingleLensResolution.getSelectedItemPosition())
            int selection = spLiveSingleLensResolution.getSelectedItemPosition();
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setSingleResolutionSelection(selection);
            }
        }
    };
    /**
     * Sends the stitch resolution spinner's position to setStitchResolutionSelection. Its forward
     * counterpart uses bit 28.
     */
    private androidx.databinding.InverseBindingListener spLiveStitchResolutionandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setStitchResolutionSelection(spLiveStitchResolution.getSelectedItemPosition())
            int selection = spLiveStitchResolution.getSelectedItemPosition();
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setStitchResolutionSelection(selection);
            }
        }
    };
    /**
     * Fires on checked-state changes of the save-origin switch, through
     * CompoundButtonBindingAdapter.setListeners, and pushes isChecked to setSaveOriginChecked.
     */
    private androidx.databinding.InverseBindingListener swLiveSaveOriginandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setSaveOriginChecked(swLiveSaveOrigin.isChecked())
            boolean isChecked = swLiveSaveOrigin.isChecked();
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setSaveOriginChecked(isChecked);
            }
        }
    };
    /**
     * Same as the save-origin listener, for the save-stitch switch. If the setter reports
     * saveStitchChecked as changed, bit 35 is set and the next pass writes the value back to the
     * switch.
     */
    private androidx.databinding.InverseBindingListener swLiveSaveStitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setSaveStitchChecked(swLiveSaveStitch.isChecked())
            boolean isChecked = swLiveSaveStitch.isChecked();
            com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false)) {
                viewModel.setSaveStitchChecked(isChecked);
            }
        }
    };
    // State fields.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree from root and returns a 27-element array, slots 0 to 26.
     * Each bound view lands in its slot, either by its binding tag or by the id map in
     * sViewsWithIds.
     */
    public FragmentLiveStreamViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Does the field wiring. Every cast below takes a fixed slot from the array that mapBindings
     * built, so the slot numbers must match the layout's mapping.
     */
    private FragmentLiveStreamViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 sizes the table of observed objects. It matches local field ids 0 to 23, which
        // onFieldChange and updateRegistration use. The remaining arguments fill the superclass's
        // view fields from their slots.
        super(bindingComponent, root, 24
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[11]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            );
        // mapBindings finds bound views by the tags the layout puts on them. Once every view is
        // held in a field, the tags are cleared so the views carry no leftover tag.
        this.ivLeftLiveBitrate.setTag(null);
        this.ivLiveArrow.setTag(null);
        this.ivRightLiveBitrate.setTag(null);
        this.layoutLiveFramerate.setTag(null);
        this.layoutLiveSingleLensResolution.setTag(null);
        this.layoutLiveStreamingUrl.setTag(null);
        // The three mboundView fields are bound views without ids, so they are set here from slots
        // 0, 1 and 5 rather than passed to the superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sbLiveBitrate.setTag(null);
        this.spLiveContentType.setTag(null);
        this.spLiveFormat.setTag(null);
        this.spLiveMode.setTag(null);
        this.spLiveProjection.setTag(null);
        this.spLiveSingleLensResolution.setTag(null);
        this.spLiveStitchResolution.setTag(null);
        this.swLiveSaveOrigin.setTag(null);
        this.swLiveSaveStitch.setTag(null);
        this.tvLiveBitrate.setTag(null);
        this.tvLiveFramerate.setTag(null);
        this.tvLiveUrlValue.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only bit 36 and schedules the
        // first executeBindings pass. That first pass writes every view and attaches the inverse
        // listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind on the next pass, whatever changed before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 36 (0x1000000000) is part of every mask in executeBindings, so it alone
                // makes every read and write run. It is also the only bit that attaches the
                // spinner and switch listeners. Assigning it, rather than OR-ing it in, discards
                // earlier bits that it already covers.
                mDirtyFlags = 0x1000000000l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set. The bits are cleared only when
        // executeBindings takes its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point used when the variable is set by id. Only id 73 is recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73: viewModel
        if (73 == variableId) {
            setViewModel((com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel) variable);
        }
        else {
            // Any other id is ignored, and the false result tells the caller that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model and schedules a rebind of everything that depends on it.
     */
    @Override
    public void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel ViewModel) {
        // Moves the property-change registration at local id 21 from the previous view model to
        // this one, so its property callbacks reach case 21 of onFieldChange. Passing null removes
        // the registration.
        updateRegistration(21, ViewModel);
        // Assigned after the registration moves, and before the dirty bit is set, so the next
        // executeBindings reads the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 21 is part of every view-model-derived mask in executeBindings, so a swap
            // re-reads every value. Only the listener-attaching block, which needs bit 36, is
            // skipped.
            mDirtyFlags |= 0x200000l;
        }
        // Tells observers of this binding that its viewModel variable changed. The id 73 is the
        // same one handled in setVariable.
        notifyPropertyChanged(73);
        // Posts a rebind instead of running executeBindings right away. Several changes before the
        // next frame are merged into one pass.
        super.requestRebind();
    }

    /**
     * Called by the library when an object registered under localFieldId reports a change. The
     * localFieldId is the first argument of the matching updateRegistration in executeBindings. A
     * true result marks the binding for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveOriginClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowLiveFormat((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSpLiveSingleLensResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowLive((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSaveOriginEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowStreamUrlArrow((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowFramerate((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSpLiveStitchResolutionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSaveStitchClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSpLiveModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSpLiveFormat((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSpLiveSingleLensResolution((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSaveStitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelSpLiveProjectionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelSpLiveStitchResolution((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowStreamUrl((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelShowSingleResolution((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelSpLiveProjection((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelContentType((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelSpLiveFormatEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelSpContentTypeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModel((com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel) object, fieldId);
            case 22 :
                return onChangeViewModelEnabledLiveStitchBitrate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelEnabledLayoutLiveStreamingUrl((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Pattern shared by the single-field handlers below: fieldId 0 is the whole-object change that
     * ObservableBoolean and ObservableInt report, and the bit set is 1 shifted left by the local
     * id. Example: local id 0 sets 0x1, and local id 4 sets 0x10.
     */
    private boolean onChangeViewModelSaveOriginClickable(androidx.databinding.ObservableBoolean ViewModelSaveOriginClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2. This bit drives only the visibility of mboundView5.
     */
    private boolean onChangeViewModelShowLiveFormat(androidx.databinding.ObservableInt ViewModelShowLiveFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveSingleLensResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveSingleLensResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8. This bit drives only the visibility of mboundView1.
     */
    private boolean onChangeViewModelShowLive(androidx.databinding.ObservableInt ViewModelShowLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveOriginEnabled(androidx.databinding.ObservableBoolean ViewModelSaveOriginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStreamUrlArrow(androidx.databinding.ObservableInt ViewModelShowStreamUrlArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40. The divider and the framerate layout both get their visibility from
     * this one field.
     */
    private boolean onChangeViewModelShowFramerate(androidx.databinding.ObservableInt ViewModelShowFramerate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveStitchResolutionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveStitchResolutionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveStitchClickable(androidx.databinding.ObservableBoolean ViewModelSaveStitchClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveModeEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * List fields such as this one report changes to their contents through the list listener,
     * which also arrives with fieldId 0. The bit, 0x400 for local id 10, makes the format
     * spinner's entries be applied again.
     */
    private boolean onChangeViewModelSpLiveFormat(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveSingleLensResolution(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveSingleLensResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveStitchEnabled(androidx.databinding.ObservableBoolean ViewModelSaveStitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveProjectionEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveProjectionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveStitchResolution(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveStitchResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000. It controls the visibility of the streaming-URL layout, while its
     * enabled state uses bit 23.
     */
    private boolean onChangeViewModelShowStreamUrl(androidx.databinding.ObservableInt ViewModelShowStreamUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSingleResolution(androidx.databinding.ObservableInt ViewModelShowSingleResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveProjection(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpLiveProjection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bit 0x40000. It re-applies the entries of the content type spinner.
     */
    private boolean onChangeViewModelContentType(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelContentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpLiveFormatEnabled(androidx.databinding.ObservableBoolean ViewModelSpLiveFormatEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpContentTypeEnabled(androidx.databinding.ObservableBoolean ViewModelSpContentTypeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles callbacks from the view model's own properties. fieldId 0 means every property
     * changed and sets bit 21, the same bit setViewModel uses. Each named property sets one bit
     * from 24 to 35, so only the views bound to it are rewritten.
     */
    private boolean onChangeViewModel(com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        // mode
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        // contentTypeSelection
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        // projectionSelection
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        // formatSelection
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        // stitchResolutionSelection
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        // liveFramerate
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        // liveStitchBitrate
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        // progressChangeListener
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        // singleResolutionSelection
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000l;
            }
            return true;
        }
        // liveUrl
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000l;
            }
            return true;
        }
        // saveOriginChecked
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000l;
            }
            return true;
        }
        // saveStitchChecked
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000l;
            }
            return true;
        }
        // A property id not listed above belongs to nothing shown on this screen, so it returns
        // false and no rebind is scheduled.
        return false;
    }
    /**
     * Local id 22 sets bit 22. The bit sits just above the view model's bit 21 because bits follow
     * local id order, not how the properties are grouped.
     */
    private boolean onChangeViewModelEnabledLiveStitchBitrate(androidx.databinding.ObservableBoolean ViewModelEnabledLiveStitchBitrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23, bit 0x800000. This bit drives only the enabled state of the streaming-URL
     * layout.
     */
    private boolean onChangeViewModelEnabledLayoutLiveStreamingUrl(androidx.databinding.ObservableBoolean ViewModelEnabledLayoutLiveStreamingUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after requestRebind. It reads the view model values whose dirty bits
     * are set into locals, then writes each affected view, so every view write uses a value
     * computed in this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the same lock the change handlers use. A change
        // that arrives while this pass runs sets a fresh bit and is picked up by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveUrl = null;
        android.view.View.OnClickListener viewModelOnRightBitrateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = null;
        // Read once so the whole pass works against one view model, even if setViewModel is called
        // during it.
        com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel viewModel = mViewModel;
        // These defaults are what views get when the view model or one of its fields is null.
        // Booleans become false, so controls are disabled and unchecked. Visibility ints become 0,
        // which is View.VISIBLE. Selections go to position 0, and texts are null.
        boolean viewModelSaveStitchChecked = false;
        boolean viewModelSaveOriginChecked = false;
        androidx.databinding.ObservableBoolean viewModelSaveOriginClickable = null;
        boolean viewModelSaveOriginClickableGet = false;
        androidx.databinding.ObservableInt viewModelShowLiveFormat = null;
        int viewModelShowLiveFormatGet = 0;
        androidx.databinding.ObservableBoolean viewModelSpLiveSingleLensResolutionEnabled = null;
        boolean viewModelSpLiveSingleLensResolutionEnabledGet = false;
        androidx.databinding.ObservableInt viewModelShowLive = null;
        int viewModelShowLiveGet = 0;
        int viewModelLiveFramerate = 0;
        java.lang.String tvLiveFramerateString = null;
        androidx.databinding.ObservableBoolean viewModelSaveOriginEnabled = null;
        boolean viewModelSaveOriginEnabledGet = false;
        int viewModelMode = 0;
        androidx.databinding.ObservableInt viewModelShowStreamUrlArrow = null;
        int viewModelShowStreamUrlArrowGet = 0;
        org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.OnProgressChangeListener viewModelProgressChangeListener = null;
        androidx.databinding.ObservableInt viewModelShowFramerate = null;
        int viewModelShowFramerateGet = 0;
        int viewModelProjectionSelection = 0;
        androidx.databinding.ObservableBoolean viewModelSpLiveStitchResolutionEnabled = null;
        boolean viewModelSpLiveStitchResolutionEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSaveStitchClickable = null;
        boolean viewModelSaveStitchClickableGet = false;
        int viewModelSingleResolutionSelection = 0;
        androidx.databinding.ObservableBoolean viewModelSpLiveModeEnabled = null;
        boolean viewModelSpLiveModeEnabledGet = false;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveFormat = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveSingleLensResolution = null;
        androidx.databinding.ObservableBoolean viewModelSaveStitchEnabled = null;
        boolean viewModelSaveStitchEnabledGet = false;
        int viewModelStitchResolutionSelection = 0;
        androidx.databinding.ObservableBoolean viewModelSpLiveProjectionEnabled = null;
        boolean viewModelSpLiveProjectionEnabledGet = false;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveStitchResolution = null;
        int viewModelContentTypeSelection = 0;
        int viewModelFormatSelection = 0;
        androidx.databinding.ObservableInt viewModelShowStreamUrl = null;
        int viewModelShowStreamUrlGet = 0;
        androidx.databinding.ObservableInt viewModelShowSingleResolution = null;
        int viewModelShowSingleResolutionGet = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpLiveProjection = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelContentType = null;
        androidx.databinding.ObservableBoolean viewModelSpLiveFormatEnabled = null;
        boolean viewModelSpLiveFormatEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSpContentTypeEnabled = null;
        boolean viewModelSpContentTypeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabledLiveStitchBitrate = null;
        boolean viewModelEnabledLiveStitchBitrateGet = false;
        int viewModelLiveStitchBitrate = 0;
        java.lang.String stringViewModelLiveStitchBitrateMbps = null;
        androidx.databinding.ObservableBoolean viewModelEnabledLayoutLiveStreamingUrl = null;
        boolean viewModelEnabledLayoutLiveStreamingUrlGet = false;

        // 0x1fffffffff covers bits 0 to 36, so the read phase is skipped entirely when no known
        // bit is set.
        if ((dirtyFlags & 0x1fffffffffl) != 0) {


            // Each mask is the value's own bit plus bit 21 (view model swapped) plus bit 36 (full
            // invalidation). Example: 0x1800200000 is bits 36, 35 and 21, so a saveStitchChecked
            // callback (bit 35) re-reads only this value and its switch.
            if ((dirtyFlags & 0x1800200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.saveStitchChecked
                        viewModelSaveStitchChecked = viewModel.getSaveStitchChecked();
                    }
            }
            if ((dirtyFlags & 0x1200200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.liveUrl
                        viewModelLiveUrl = viewModel.getLiveUrl();
                    }
            }
            // For observable fields, the holder object is fetched first and the listener is
            // re-registered on it, and only then is its value read. The view model can hand back a
            // different holder over time, and it is the current one that must be watched.
            if ((dirtyFlags & 0x1000200001l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.saveOriginClickable
                        viewModelSaveOriginClickable = viewModel.getSaveOriginClickable();
                    }
                    // Moves local id 0 to the current holder and drops the old one. When the view
                    // model is null the holder is null, so the registration is removed and the
                    // switch gets the false default.
                    updateRegistration(0, viewModelSaveOriginClickable);


                    if (viewModelSaveOriginClickable != null) {
                        // read ViewModel.saveOriginClickable.get()
                        viewModelSaveOriginClickableGet = viewModelSaveOriginClickable.get();
                    }
            }
            if ((dirtyFlags & 0x1000200002l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.showLiveFormat
                        viewModelShowLiveFormat = viewModel.getShowLiveFormat();
                    }
                    updateRegistration(1, viewModelShowLiveFormat);


                    if (viewModelShowLiveFormat != null) {
                        // read ViewModel.showLiveFormat.get()
                        viewModelShowLiveFormatGet = viewModelShowLiveFormat.get();
                    }
            }
            if ((dirtyFlags & 0x1000200004l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveSingleLensResolutionEnabled
                        viewModelSpLiveSingleLensResolutionEnabled = viewModel.getSpLiveSingleLensResolutionEnabled();
                    }
                    updateRegistration(2, viewModelSpLiveSingleLensResolutionEnabled);


                    if (viewModelSpLiveSingleLensResolutionEnabled != null) {
                        // read ViewModel.spLiveSingleLensResolutionEnabled.get()
                        viewModelSpLiveSingleLensResolutionEnabledGet = viewModelSpLiveSingleLensResolutionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000200008l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.showLive
                        viewModelShowLive = viewModel.getShowLive();
                    }
                    updateRegistration(3, viewModelShowLive);


                    if (viewModelShowLive != null) {
                        // read ViewModel.showLive.get()
                        viewModelShowLiveGet = viewModelShowLive.get();
                    }
            }
            // This branch runs even when the view model is null. The string is then formatted from
            // 0, so the framerate text never falls back to null.
            if ((dirtyFlags & 0x1020200000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.liveFramerate
                        viewModelLiveFramerate = viewModel.getLiveFramerate();
                    }


                // read tvLiveFramerate.getResources().getString(R.string.live_framerate, ViewModel.liveFramerate)
                tvLiveFramerateString = tvLiveFramerate.getResources().getString(R.string.live_framerate, java.lang.Integer.valueOf(viewModelLiveFramerate));
            }
            if ((dirtyFlags & 0x1000200010l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.saveOriginEnabled
                        viewModelSaveOriginEnabled = viewModel.getSaveOriginEnabled();
                    }
                    updateRegistration(4, viewModelSaveOriginEnabled);


                    if (viewModelSaveOriginEnabled != null) {
                        // read ViewModel.saveOriginEnabled.get()
                        viewModelSaveOriginEnabledGet = viewModelSaveOriginEnabled.get();
                    }
            }
            // Only the position is bound for the mode spinner. This class never sets its items.
            if ((dirtyFlags & 0x1001200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
            }
            if ((dirtyFlags & 0x1000200020l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.showStreamUrlArrow
                        viewModelShowStreamUrlArrow = viewModel.getShowStreamUrlArrow();
                    }
                    updateRegistration(5, viewModelShowStreamUrlArrow);


                    if (viewModelShowStreamUrlArrow != null) {
                        // read ViewModel.showStreamUrlArrow.get()
                        viewModelShowStreamUrlArrowGet = viewModelShowStreamUrlArrow.get();
                    }
            }
            // The progress listener is a plain getter value. A change reaches this code only
            // through bit 31 or a wider bit.
            if ((dirtyFlags & 0x1080200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progressChangeListener
                        viewModelProgressChangeListener = viewModel.getProgressChangeListener();
                    }
            }
            // Bits 36 and 21 only: the click listeners change only when the whole binding is
            // invalidated or the view model is swapped. With a null view model both locals stay
            // null, and the image views lose their click listeners.
            if ((dirtyFlags & 0x1000200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel::onRightBitrateClick
                        viewModelOnRightBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnRightBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRightBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRightBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel::onLeftBitrateClick
                        viewModelOnLeftBitrateClickAndroidViewViewOnClickListener = (((mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLeftBitrateClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1000200040l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.showFramerate
                        viewModelShowFramerate = viewModel.getShowFramerate();
                    }
                    updateRegistration(6, viewModelShowFramerate);


                    if (viewModelShowFramerate != null) {
                        // read ViewModel.showFramerate.get()
                        viewModelShowFramerateGet = viewModelShowFramerate.get();
                    }
            }
            if ((dirtyFlags & 0x1004200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.projectionSelection
                        viewModelProjectionSelection = viewModel.getProjectionSelection();
                    }
            }
            if ((dirtyFlags & 0x1000200080l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveStitchResolutionEnabled
                        viewModelSpLiveStitchResolutionEnabled = viewModel.getSpLiveStitchResolutionEnabled();
                    }
                    updateRegistration(7, viewModelSpLiveStitchResolutionEnabled);


                    if (viewModelSpLiveStitchResolutionEnabled != null) {
                        // read ViewModel.spLiveStitchResolutionEnabled.get()
                        viewModelSpLiveStitchResolutionEnabledGet = viewModelSpLiveStitchResolutionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000200100l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.saveStitchClickable
                        viewModelSaveStitchClickable = viewModel.getSaveStitchClickable();
                    }
                    updateRegistration(8, viewModelSaveStitchClickable);


                    if (viewModelSaveStitchClickable != null) {
                        // read ViewModel.saveStitchClickable.get()
                        viewModelSaveStitchClickableGet = viewModelSaveStitchClickable.get();
                    }
            }
            if ((dirtyFlags & 0x1100200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.singleResolutionSelection
                        viewModelSingleResolutionSelection = viewModel.getSingleResolutionSelection();
                    }
            }
            if ((dirtyFlags & 0x1000200200l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveModeEnabled
                        viewModelSpLiveModeEnabled = viewModel.getSpLiveModeEnabled();
                    }
                    updateRegistration(9, viewModelSpLiveModeEnabled);


                    if (viewModelSpLiveModeEnabled != null) {
                        // read ViewModel.spLiveModeEnabled.get()
                        viewModelSpLiveModeEnabledGet = viewModelSpLiveModeEnabled.get();
                    }
            }
            // List holders are registered but not copied. The list object itself is handed to the
            // spinner, so a later change to its contents comes back through local id 10.
            if ((dirtyFlags & 0x1000200400l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveFormat
                        viewModelSpLiveFormat = viewModel.getSpLiveFormat();
                    }
                    updateRegistration(10, viewModelSpLiveFormat);
            }
            if ((dirtyFlags & 0x1000200800l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveSingleLensResolution
                        viewModelSpLiveSingleLensResolution = viewModel.getSpLiveSingleLensResolution();
                    }
                    updateRegistration(11, viewModelSpLiveSingleLensResolution);
            }
            if ((dirtyFlags & 0x1000201000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.saveStitchEnabled
                        viewModelSaveStitchEnabled = viewModel.getSaveStitchEnabled();
                    }
                    updateRegistration(12, viewModelSaveStitchEnabled);


                    if (viewModelSaveStitchEnabled != null) {
                        // read ViewModel.saveStitchEnabled.get()
                        viewModelSaveStitchEnabledGet = viewModelSaveStitchEnabled.get();
                    }
            }
            // Read separately from the stitch resolution entries. A new selection alone (bit 28)
            // moves the spinner's position without rebuilding its items.
            if ((dirtyFlags & 0x1010200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stitchResolutionSelection
                        viewModelStitchResolutionSelection = viewModel.getStitchResolutionSelection();
                    }
            }
            if ((dirtyFlags & 0x1000202000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveProjectionEnabled
                        viewModelSpLiveProjectionEnabled = viewModel.getSpLiveProjectionEnabled();
                    }
                    updateRegistration(13, viewModelSpLiveProjectionEnabled);


                    if (viewModelSpLiveProjectionEnabled != null) {
                        // read ViewModel.spLiveProjectionEnabled.get()
                        viewModelSpLiveProjectionEnabledGet = viewModelSpLiveProjectionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000204000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveStitchResolution
                        viewModelSpLiveStitchResolution = viewModel.getSpLiveStitchResolution();
                    }
                    updateRegistration(14, viewModelSpLiveStitchResolution);
            }
            if ((dirtyFlags & 0x1002200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.contentTypeSelection
                        viewModelContentTypeSelection = viewModel.getContentTypeSelection();
                    }
            }
            if ((dirtyFlags & 0x1008200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.formatSelection
                        viewModelFormatSelection = viewModel.getFormatSelection();
                    }
            }
            // Visibility of the URL layout comes from this field, while its enabled state comes
            // from enabledLayoutLiveStreamingUrl at local id 23. Each is refreshed only by its own
            // bit.
            if ((dirtyFlags & 0x1000208000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.showStreamUrl
                        viewModelShowStreamUrl = viewModel.getShowStreamUrl();
                    }
                    updateRegistration(15, viewModelShowStreamUrl);


                    if (viewModelShowStreamUrl != null) {
                        // read ViewModel.showStreamUrl.get()
                        viewModelShowStreamUrlGet = viewModelShowStreamUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1000210000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.showSingleResolution
                        viewModelShowSingleResolution = viewModel.getShowSingleResolution();
                    }
                    updateRegistration(16, viewModelShowSingleResolution);


                    if (viewModelShowSingleResolution != null) {
                        // read ViewModel.showSingleResolution.get()
                        viewModelShowSingleResolutionGet = viewModelShowSingleResolution.get();
                    }
            }
            if ((dirtyFlags & 0x1000220000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveProjection
                        viewModelSpLiveProjection = viewModel.getSpLiveProjection();
                    }
                    updateRegistration(17, viewModelSpLiveProjection);
            }
            if ((dirtyFlags & 0x1000240000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.contentType
                        viewModelContentType = viewModel.getContentType();
                    }
                    updateRegistration(18, viewModelContentType);
            }
            if ((dirtyFlags & 0x1000280000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spLiveFormatEnabled
                        viewModelSpLiveFormatEnabled = viewModel.getSpLiveFormatEnabled();
                    }
                    updateRegistration(19, viewModelSpLiveFormatEnabled);


                    if (viewModelSpLiveFormatEnabled != null) {
                        // read ViewModel.spLiveFormatEnabled.get()
                        viewModelSpLiveFormatEnabledGet = viewModelSpLiveFormatEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1000300000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.spContentTypeEnabled
                        viewModelSpContentTypeEnabled = viewModel.getSpContentTypeEnabled();
                    }
                    updateRegistration(20, viewModelSpContentTypeEnabled);


                    if (viewModelSpContentTypeEnabled != null) {
                        // read ViewModel.spContentTypeEnabled.get()
                        viewModelSpContentTypeEnabledGet = viewModelSpContentTypeEnabled.get();
                    }
            }
            // saveOriginChecked is a plain property, so it is refreshed by bit 34 rather than by
            // an observable registration.
            if ((dirtyFlags & 0x1400200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.saveOriginChecked
                        viewModelSaveOriginChecked = viewModel.getSaveOriginChecked();
                    }
            }
            if ((dirtyFlags & 0x1000600000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.enabledLiveStitchBitrate
                        viewModelEnabledLiveStitchBitrate = viewModel.getEnabledLiveStitchBitrate();
                    }
                    updateRegistration(22, viewModelEnabledLiveStitchBitrate);


                    if (viewModelEnabledLiveStitchBitrate != null) {
                        // read ViewModel.enabledLiveStitchBitrate.get()
                        viewModelEnabledLiveStitchBitrateGet = viewModelEnabledLiveStitchBitrate.get();
                    }
            }
            // The label is the integer followed by Mbps with no space. Example: a bitrate of 25
            // gives "25Mbps", and with no view model it shows "0Mbps".
            if ((dirtyFlags & 0x1040200000l) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.liveStitchBitrate
                        viewModelLiveStitchBitrate = viewModel.getLiveStitchBitrate();

                    }


                // read (ViewModel.liveStitchBitrate) + ("Mbps")
                stringViewModelLiveStitchBitrateMbps = (viewModelLiveStitchBitrate) + ("Mbps");
            }
            // Mask 0x1000a00000 is bits 36, 23 and 21, the same mask the enabled-state write uses
            // below.
            if ((dirtyFlags & 0x1000a00000l) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.enabledLayoutLiveStreamingUrl
                        viewModelEnabledLayoutLiveStreamingUrl = viewModel.getEnabledLayoutLiveStreamingUrl();
                    }
                    updateRegistration(23, viewModelEnabledLayoutLiveStreamingUrl);


                    if (viewModelEnabledLayoutLiveStreamingUrl != null) {
                        // read ViewModel.enabledLayoutLiveStreamingUrl.get()
                        viewModelEnabledLayoutLiveStreamingUrlGet = viewModelEnabledLayoutLiveStreamingUrl.get();
                    }
            }
        }
        // The write phase repeats the read masks exactly. A view is touched only when its input
        // was recomputed in this pass; otherwise it would get the local's default.
        if ((dirtyFlags & 0x1000200040l) != 0) {

            this.dividerLiveFramerate.setVisibility(viewModelShowFramerateGet);
            this.layoutLiveFramerate.setVisibility(viewModelShowFramerateGet);
        }
        if ((dirtyFlags & 0x1000210000l) != 0) {

            this.dividerLiveSingleLensResolution.setVisibility(viewModelShowSingleResolutionGet);
            this.layoutLiveSingleLensResolution.setVisibility(viewModelShowSingleResolutionGet);
        }
        // One enabled flag controls both arrow images and the seek bar, so the bitrate controls
        // are always turned on or off together.
        if ((dirtyFlags & 0x1000600000l) != 0) {

            // The image views go through the project's own setEnabled adapter, while the seek bar
            // uses the plain View method.
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivLeftLiveBitrate, viewModelEnabledLiveStitchBitrateGet);
            com.melsatra.pro.ui.binding.BindingAdapters.setEnabled(this.ivRightLiveBitrate, viewModelEnabledLiveStitchBitrateGet);
            this.sbLiveBitrate.setEnabled(viewModelEnabledLiveStitchBitrateGet);
        }
        // Passing a null listener here, which happens when there is no view model, removes any
        // earlier click handler.
        if ((dirtyFlags & 0x1000200000l) != 0) {

            this.ivLeftLiveBitrate.setOnClickListener(viewModelOnLeftBitrateClickAndroidViewViewOnClickListener);
            this.ivRightLiveBitrate.setOnClickListener(viewModelOnRightBitrateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1000200020l) != 0) {

            this.ivLiveArrow.setVisibility(viewModelShowStreamUrlArrowGet);
        }
        // Enabled state and visibility of the same layout are written in separate blocks. A change
        // to one leaves the other untouched.
        if ((dirtyFlags & 0x1000a00000l) != 0) {

            this.layoutLiveStreamingUrl.setEnabled(viewModelEnabledLayoutLiveStreamingUrlGet);
        }
        if ((dirtyFlags & 0x1000208000l) != 0) {

            this.layoutLiveStreamingUrl.setVisibility(viewModelShowStreamUrlGet);
        }
        if ((dirtyFlags & 0x1000200008l) != 0) {

            this.mboundView1.setVisibility(viewModelShowLiveGet);
        }
        if ((dirtyFlags & 0x1000200002l) != 0) {

            this.mboundView5.setVisibility(viewModelShowLiveFormatGet);
        }
        // The seek bar position and the text label come from the same integer in one block, so
        // they cannot show different bitrates after a pass.
        if ((dirtyFlags & 0x1040200000l) != 0) {

            this.sbLiveBitrate.setProgress(viewModelLiveStitchBitrate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveBitrate, stringViewModelLiveStitchBitrateMbps);
        }
        if ((dirtyFlags & 0x1080200000l) != 0) {

            // Uses the project's own adapter, because the listener type belongs to the seek bar
            // library rather than to the framework.
            com.melsatra.pro.ui.binding.BindingAdapters.setOnProgressChangeListener(this.sbLiveBitrate, viewModelProgressChangeListener);
        }
        if ((dirtyFlags & 0x1000300000l) != 0) {

            this.spLiveContentType.setEnabled(viewModelSpContentTypeEnabledGet);
        }
        if ((dirtyFlags & 0x1000240000l) != 0) {

            // Replaces the spinner's adapter with one built from the list. This block comes before
            // the selection write below, so the selected position indexes the new items.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveContentType, viewModelContentType);
        }
        if ((dirtyFlags & 0x1002200000l) != 0) {

            // Runs on a view model swap, on full invalidation, or when contentTypeSelection
            // changes (bit 25).
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveContentType, viewModelContentTypeSelection);
        }
        // Bit 36 alone: the inverse listeners are attached only on full invalidation. A view model
        // swap does not need this step, because each listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x1000000000l) != 0) {

            // The null item-selected and nothing-selected handlers leave only the inverse
            // listener, which is called whenever the selection changes.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveContentType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spLiveContentTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveFormat, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spLiveFormatandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveMode, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spLiveModeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveProjection, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spLiveProjectionandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveSingleLensResolution, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spLiveSingleLensResolutionandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spLiveStitchResolution, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spLiveStitchResolutionandroidSelectedItemPositionAttrChanged);
            // The null checked-change listener likewise leaves only the inverse listener, which
            // pushes the new checked state to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swLiveSaveOrigin, (android.widget.CompoundButton.OnCheckedChangeListener) null, swLiveSaveOriginandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swLiveSaveStitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, swLiveSaveStitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1000280000l) != 0) {

            this.spLiveFormat.setEnabled(viewModelSpLiveFormatEnabledGet);
        }
        if ((dirtyFlags & 0x1000200400l) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveFormat, viewModelSpLiveFormat);
        }
        if ((dirtyFlags & 0x1008200000l) != 0) {

            // The format entries were set just above when their bit was dirty, so this position
            // refers to the current list.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveFormat, viewModelFormatSelection);
        }
        if ((dirtyFlags & 0x1000200200l) != 0) {

            this.spLiveMode.setEnabled(viewModelSpLiveModeEnabledGet);
        }
        if ((dirtyFlags & 0x1001200000l) != 0) {

            // Bit 24 is the mode property. Its spinner is written from getMode, and the user's
            // pick returns through setMode.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveMode, viewModelMode);
        }
        if ((dirtyFlags & 0x1000202000l) != 0) {

            this.spLiveProjection.setEnabled(viewModelSpLiveProjectionEnabledGet);
        }
        if ((dirtyFlags & 0x1000220000l) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveProjection, viewModelSpLiveProjection);
        }
        if ((dirtyFlags & 0x1004200000l) != 0) {

            // Applies projectionSelection after any new projection entries from the block above.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveProjection, viewModelProjectionSelection);
        }
        if ((dirtyFlags & 0x1000200004l) != 0) {

            this.spLiveSingleLensResolution.setEnabled(viewModelSpLiveSingleLensResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x1000200800l) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveSingleLensResolution, viewModelSpLiveSingleLensResolution);
        }
        if ((dirtyFlags & 0x1100200000l) != 0) {

            // Uses bit 32, which onChangeViewModel sets for singleResolutionSelection.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveSingleLensResolution, viewModelSingleResolutionSelection);
        }
        if ((dirtyFlags & 0x1000200080l) != 0) {

            this.spLiveStitchResolution.setEnabled(viewModelSpLiveStitchResolutionEnabledGet);
        }
        if ((dirtyFlags & 0x1000204000l) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spLiveStitchResolution, viewModelSpLiveStitchResolution);
        }
        if ((dirtyFlags & 0x1010200000l) != 0) {

            // Uses bit 28, which onChangeViewModel sets for stitchResolutionSelection.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spLiveStitchResolution, viewModelStitchResolutionSelection);
        }
        // Writes the checked state through the library adapter. The inverse listener reports a
        // user toggle back to setSaveOriginChecked.
        if ((dirtyFlags & 0x1400200000l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLiveSaveOrigin, viewModelSaveOriginChecked);
        }
        // Clickable and enabled come from two separate observable fields, local ids 0 and 4, and
        // each is written only when its own bit is set.
        if ((dirtyFlags & 0x1000200001l) != 0) {

            this.swLiveSaveOrigin.setClickable(viewModelSaveOriginClickableGet);
        }
        if ((dirtyFlags & 0x1000200010l) != 0) {

            this.swLiveSaveOrigin.setEnabled(viewModelSaveOriginEnabledGet);
        }
        // Mask is bits 36, 35 and 21, the same as the read of saveStitchChecked.
        if ((dirtyFlags & 0x1800200000l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swLiveSaveStitch, viewModelSaveStitchChecked);
        }
        // Local id 8 drives clickable and local id 12 drives enabled for the save-stitch switch.
        if ((dirtyFlags & 0x1000200100l) != 0) {

            this.swLiveSaveStitch.setClickable(viewModelSaveStitchClickableGet);
        }
        if ((dirtyFlags & 0x1000201000l) != 0) {

            this.swLiveSaveStitch.setEnabled(viewModelSaveStitchEnabledGet);
        }
        // The string was already formatted from the framerate resource in the read phase, so only
        // the text view is updated here.
        if ((dirtyFlags & 0x1020200000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveFramerate, tvLiveFramerateString);
        }
        // With a null view model the URL text becomes null, which the text adapter shows as empty.
        if ((dirtyFlags & 0x1200200000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveUrlValue, viewModelLiveUrl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener calls. It is replaced on each rebind through setValue.
         */
        private com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel value;
        /**
         * Returns null for a null view model, so the caller ends up passing null to
         * setOnClickListener and clearing the click handler instead of attaching one that cannot
         * call anything.
         */
        public OnClickListenerImpl setValue(com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the view model's right-arrow handler.
            value.onRightBitrateClick(arg0); 
        }
    }
    /**
     * Same scheme as the right-arrow listener, but it calls onLeftBitrateClick. It has its own
     * cache field so each arrow keeps a separate instance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel value;
        /**
         * The null-return rule here matches OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while this instance is set on the left arrow image.
            value.onLeftBitrateClick(arg0); 
        }
    }
}
