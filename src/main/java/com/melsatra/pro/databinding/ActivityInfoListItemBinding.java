/*
 * Binding for one list row that shows an Info's name and value in two TextViews. The inflate
 * overloads create activity_info_list_item, and the bind overloads wrap an existing row view, all
 * reaching ViewDataBinding with the default component unless one is passed. setInfo is left to the
 * implementing subclass, which stores the Info in mInfo and refreshes both texts.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.model.bean.Info;

public abstract class ActivityInfoListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Null until setInfo runs. getInfo then returns whatever the last call stored, including null.
   */
  @Bindable
  protected Info mInfo;

  /**
   * tvName and tvValue arrive in this order. The implementing subclass takes them from bindings
   * slots 1 and 2.
   */
  protected ActivityInfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  public abstract void setInfo(@Nullable Info info);

  @Nullable
  public Info getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Default-component path. With attachToRoot false, as is usual for list rows, the caller
    // attaches the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoListItemBinding>inflateInternal(inflater, R.layout.activity_info_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the row's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoListItemBinding>inflateInternal(inflater, R.layout.activity_info_list_item, null, false, component);
  }

  public static ActivityInfoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the view to have been inflated from activity_info_list_item.
   */
  @Deprecated
  public static ActivityInfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInfoListItemBinding)bind(component, view, R.layout.activity_info_list_item);
  }
}
