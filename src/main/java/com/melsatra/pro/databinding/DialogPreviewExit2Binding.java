/*
 * Wraps the views of the dialog_preview_exit2 layout, which are a single exit button and a logo
 * image, and holds a PreviewViewModel2 for the layout to bind against. The static inflate and bind
 * factories end in ViewDataBinding with R.layout.dialog_preview_exit2, and a concrete subclass
 * supplies setViewModel and the rebinding behaviour. A caller creates or attaches the binding
 * first, then sets the view model.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

public abstract class DialogPreviewExit2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Holds the current view model; only the subclass's setViewModel assigns it, so getViewModel
   * returns null before that call.
   */
  @Bindable
  protected PreviewViewModel2 mViewModel;

  /**
   * Takes the already found button and logo; _localFieldCount sets how many observable listener
   * slots the base class tracks.
   */
  protected DialogPreviewExit2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel2 viewModel);

  @Nullable
  public PreviewViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component; with attachToRoot false the parent only provides
   * layout parameters.
   */
  @NonNull
  public static DialogPreviewExit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewExit2Binding>inflateInternal(inflater, R.layout.dialog_preview_exit2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view is detached and takes no
   * layout parameters from a parent.
   */
  @NonNull
  public static DialogPreviewExit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewExit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewExit2Binding>inflateInternal(inflater, R.layout.dialog_preview_exit2, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from dialog_preview_exit2, using the default
   * component.
   */
  public static DialogPreviewExit2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreviewExit2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPreviewExit2Binding)bind(component, view, R.layout.dialog_preview_exit2);
  }
}
