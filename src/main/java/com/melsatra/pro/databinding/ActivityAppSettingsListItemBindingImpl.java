/*
 * Fills one settings row: tvName and tvValue receive the Setting's name and value whenever the
 * Setting is replaced, reports a change, or everything is invalidated. setSetting registers the
 * object on observable slot 0, sets bit 0x1 and requests a rebind, and onChangeSetting sets the
 * same bit on notifications. executeBindings snapshots and clears the mask under the lock, then
 * reads the model and writes both texts.
 */
package com.melsatra.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.model.bean.Setting;

public class ActivityAppSettingsListItemBindingImpl extends ActivityAppSettingsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon has an id; the root and the two text views are found by their binding tags
        // at slots 0 to 2.
        sViewsWithIds.put(R.id.iv_update, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAppSettingsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: root, tvName, tvValue and ivUpdate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAppSettingsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the references are held, the root's and both text views' binding tags have served
        // their lookup purpose and are cleared.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings treats it the same as a Setting
                // change through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only id 55 belongs to this layout; any other id leaves the row unchanged and returns
        // false.
        if (55 == variableId) {
            setSetting((Setting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable Setting Setting) {
        // Registering first drops the listener on any previous Setting and listens to the new one
        // on slot 0; a null Setting just unregisters.
        updateRegistration(0, Setting);
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 55 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSetting((Setting) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetting(Setting Setting, int fieldId) {
        // fieldId 0 means the Setting reported that all of its properties changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear runs under the lock, so a bit set while views are being written
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingValue = null;
        java.lang.String settingName = null;
        com.melsatra.pro.model.bean.Setting setting = mSetting;

        // 0x3 covers the setting bit 0x1 and the invalidate bit 0x2; after invalidateAll the mask
        // is 0x2, and 0x2 & 0x3 is nonzero, so both texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Setting both strings stay null, and both text views are set to
                // empty.
                if (setting != null) {
                    // read setting.value
                    settingValue = setting.getValue();
                    // read setting.name
                    settingName = setting.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, settingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, settingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
}
