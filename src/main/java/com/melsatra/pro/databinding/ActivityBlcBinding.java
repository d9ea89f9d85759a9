/*
 * Declares the view handles and BlcViewModel slot for the activity_blc screen, including a
 * panorama view and a nested ToolbarBlcBinding for an included toolbar. Static inflate and bind
 * overloads all route to the data binding library with the activity_blc layout id. The subclass
 * the library builds passes the located views into the protected constructor. The constructor
 * links the toolbar binding to this one as its child.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.insta360.sdk.render.view.PanoramaView;
import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.BlcViewModel;

public abstract class ActivityBlcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBlc;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Receives the layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final PanoramaView panoramaView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final RelativeLayout preview;

  /**
   * A binding object for the included toolbar layout, not a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBlcBinding toolbarBlc;

  @NonNull
  public final TextView tvBlcTips;

  @NonNull
  public final TextView tvResetBlc;

  @Bindable
  protected BlcViewModel mViewModel;

  protected ActivityBlcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBlc, LinearLayout layoutButton, RelativeLayout layoutRoot,
      PanoramaView panoramaView, ProgressBar pbLoading, ProgressBar pbPreviewLoading,
      RelativeLayout preview, ToolbarBlcBinding toolbarBlc, TextView tvBlcTips,
      TextView tvResetBlc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlc = btnBlc;
    this.layoutButton = layoutButton;
    this.layoutRoot = layoutRoot;
    this.panoramaView = panoramaView;
    this.pbLoading = pbLoading;
    this.pbPreviewLoading = pbPreviewLoading;
    this.preview = preview;
    this.toolbarBlc = toolbarBlc;
    // setContainedBinding makes this binding the toolbar's parent, so a rebind the child requests
    // is routed through this binding's scheduling.
    setContainedBinding(this.toolbarBlc);
    this.tvBlcTips = tvBlcTips;
    this.tvResetBlc = tvResetBlc;
  }

  /**
   * The subclass stores the model and also forwards it to the toolbar binding.
   */
  public abstract void setViewModel(@Nullable BlcViewModel viewModel);

  @Nullable
  public BlcViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBlcBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlcBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned tree is not
    // added to it.
    return ViewDataBinding.<ActivityBlcBinding>inflateInternal(inflater, R.layout.activity_blc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent for layout parameters.
    return ViewDataBinding.<ActivityBlcBinding>inflateInternal(inflater, R.layout.activity_blc, null, false, component);
  }

  @NonNull
  public static ActivityBlcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_blc inflation for the cast to hold.
    return (ActivityBlcBinding)bind(component, view, R.layout.activity_blc);
  }
}
