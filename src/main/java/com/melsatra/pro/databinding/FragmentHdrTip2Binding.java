/*
 * Binding for the fragment_hdr_tip2 layout, which exposes no child views, only a bindable
 * VideoViewModel2 slot. The factories pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, the abstract setViewModel is implemented by FragmentHdrTip2BindingImpl,
 * and getViewModel returns the stored model.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.VideoViewModel2;

/**
 * There are no public view fields, so callers reach the layout only through getRoot and the view
 * model.
 */
public abstract class FragmentHdrTip2Binding extends ViewDataBinding {
  @Bindable
  protected VideoViewModel2 mViewModel;

  /**
   * The constructor forwards only the root and slot count, because no child view needs a typed
   * reference.
   */
  protected FragmentHdrTip2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * FragmentHdrTip2BindingImpl implements this: it observes the model, stores it and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable VideoViewModel2 viewModel);

  @Nullable
  public VideoViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHdrTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdrTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_hdr_tip2 under the given root; the view joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentHdrTip2Binding>inflateInternal(inflater, R.layout.fragment_hdr_tip2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHdrTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdrTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHdrTip2Binding>inflateInternal(inflater, R.layout.fragment_hdr_tip2, null, false, component);
  }

  public static FragmentHdrTip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHdrTip2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns to this type.
    return (FragmentHdrTip2Binding)bind(component, view, R.layout.fragment_hdr_tip2);
  }
}
