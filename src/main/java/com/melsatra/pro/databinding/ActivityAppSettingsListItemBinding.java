/*
 * Holds the three view handles and the Setting slot for one activity_app_settings_list_item row,
 * and offers static inflate and bind factories. Each factory passes the same layout id to the data
 * binding library. The library builds the subclass, which fills the fields through the protected
 * constructor. getSetting returns what that subclass stored.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.model.bean.Setting;

public abstract class ActivityAppSettingsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Null until setSetting runs; the subclass then writes a null Setting as empty name and value
   * text.
   */
  @Bindable
  protected Setting mSetting;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this row.
   */
  protected ActivityAppSettingsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUpdate, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpdate = ivUpdate;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  public abstract void setSetting(@Nullable Setting setting);

  @Nullable
  public Setting getSetting() {
    return mSetting;
  }

  @NonNull
  public static ActivityAppSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed,
    // possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it, which is what RecyclerView adapters require.
    return ViewDataBinding.<ActivityAppSettingsListItemBinding>inflateInternal(inflater, R.layout.activity_app_settings_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root layout parameters have nothing to resolve
    // against.
    return ViewDataBinding.<ActivityAppSettingsListItemBinding>inflateInternal(inflater, R.layout.activity_app_settings_list_item, null, false, component);
  }

  @NonNull
  public static ActivityAppSettingsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSettingsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_app_settings_list_item, otherwise the cast
    // cannot hold.
    return (ActivityAppSettingsListItemBinding)bind(component, view, R.layout.activity_app_settings_list_item);
  }
}
