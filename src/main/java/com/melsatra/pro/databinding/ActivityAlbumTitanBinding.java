/*
 * Declares the typed view handles and the AlbumViewModel slot for the activity_album_titan layout,
 * and gives static entry points that produce a concrete binding. Every inflate and bind overload
 * reaches either ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The subclass those calls build fills the final fields through the protected constructor.
 * getViewModel returns whatever the subclass setter stored in mViewModel.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.AlbumViewModel;

public abstract class ActivityAlbumTitanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final View layoutSelectMenu;

  @NonNull
  public final RelativeLayout layoutShowPopupMenu;

  @NonNull
  public final View layoutStorageNoSdcard;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentCapacity;

  @NonNull
  public final TextView tvCurrentStorage;

  @NonNull
  public final TextView tvCurrentTips;

  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already located in the inflated tree and are stored as given.
   */
  protected ActivityAlbumTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, LinearLayout layoutLoading, View layoutSelectMenu,
      RelativeLayout layoutShowPopupMenu, View layoutStorageNoSdcard, ProgressBar pbLoading,
      Toolbar toolbar, TextView tvCurrentCapacity, TextView tvCurrentStorage,
      TextView tvCurrentTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.layoutLoading = layoutLoading;
    this.layoutSelectMenu = layoutSelectMenu;
    this.layoutShowPopupMenu = layoutShowPopupMenu;
    this.layoutStorageNoSdcard = layoutStorageNoSdcard;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvCurrentCapacity = tvCurrentCapacity;
    this.tvCurrentStorage = tvCurrentStorage;
    this.tvCurrentTips = tvCurrentTips;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAlbumTitanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app installs one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumTitanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root,
    // otherwise root only supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivityAlbumTitanBinding>inflateInternal(inflater, R.layout.activity_album_titan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false inflates a detached tree, so root layout
    // parameters from the XML get no parent to resolve against.
    return ViewDataBinding.<ActivityAlbumTitanBinding>inflateInternal(inflater, R.layout.activity_album_titan, null, false, component);
  }

  @NonNull
  public static ActivityAlbumTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_album_titan inflation; the cast relies on the
    // library returning a binding built for that layout id.
    return (ActivityAlbumTitanBinding)bind(component, view, R.layout.activity_album_titan);
  }
}
