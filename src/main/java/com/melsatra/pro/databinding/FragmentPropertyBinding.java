/*
 * Holds typed references to the views of the fragment_property layout: a reset button and four
 * adjustment rows, each made of a DiscreteSeekBar, a TextView and a left and a right ImageView. It
 * also holds the PropertyViewModel they are bound to. Instances are obtained through inflate,
 * which creates the tree from the layout, or bind, which attaches to an existing tree. Both defer
 * to ViewDataBinding's static helpers. Views are fixed at construction, and the view model is
 * exchanged only through the abstract setter and the plain getter.
 */
package com.melsatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.pro.R;
import com.melsatra.pro.viewmodel.pro1.PropertyViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class FragmentPropertyBinding extends ViewDataBinding {
  /**
   * Final view references, each set once by the constructor and annotated as never null.
   */
  @NonNull
  public final Button btnResetProp;

  @NonNull
  public final ImageView ivLeftBrightness;

  @NonNull
  public final ImageView ivLeftContrast;

  @NonNull
  public final ImageView ivLeftSaturation;

  @NonNull
  public final ImageView ivLeftSharpness;

  @NonNull
  public final ImageView ivRightBrightness;

  @NonNull
  public final ImageView ivRightContrast;

  @NonNull
  public final ImageView ivRightSaturation;

  @NonNull
  public final ImageView ivRightSharpness;

  @NonNull
  public final DiscreteSeekBar sbBrightness;

  @NonNull
  public final DiscreteSeekBar sbContrast;

  @NonNull
  public final DiscreteSeekBar sbSaturation;

  @NonNull
  public final DiscreteSeekBar sbSharpness;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvSaturation;

  @NonNull
  public final TextView tvSharpness;

  @Bindable
  protected PropertyViewModel mViewModel;

  /**
   * The seventeen views must be passed in declaration order. Since eight are ImageViews and four
   * are DiscreteSeekBars, a misordered call still compiles but binds, for example, the brightness
   * bar to sbContrast.
   */
  protected FragmentPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetProp, ImageView ivLeftBrightness, ImageView ivLeftContrast,
      ImageView ivLeftSaturation, ImageView ivLeftSharpness, ImageView ivRightBrightness,
      ImageView ivRightContrast, ImageView ivRightSaturation, ImageView ivRightSharpness,
      DiscreteSeekBar sbBrightness, DiscreteSeekBar sbContrast, DiscreteSeekBar sbSaturation,
      DiscreteSeekBar sbSharpness, TextView tvBrightness, TextView tvContrast, TextView tvSaturation,
      TextView tvSharpness) {
    // Must come before the field assignments; the local field count goes to the base class
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetProp = btnResetProp;
    this.ivLeftBrightness = ivLeftBrightness;
    this.ivLeftContrast = ivLeftContrast;
    this.ivLeftSaturation = ivLeftSaturation;
    this.ivLeftSharpness = ivLeftSharpness;
    this.ivRightBrightness = ivRightBrightness;
    this.ivRightContrast = ivRightContrast;
    this.ivRightSaturation = ivRightSaturation;
    this.ivRightSharpness = ivRightSharpness;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.sbSharpness = sbSharpness;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvSaturation = tvSaturation;
    this.tvSharpness = tvSharpness;
  }

  /**
   * Abstract, so storing the model and any refresh of the views is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable PropertyViewModel viewModel);

  @Nullable
  public PropertyViewModel getViewModel() {
    // Null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_property; attachToRoot decides whether the tree is added to root
    // or root only lends layout parameters.
    return ViewDataBinding.<FragmentPropertyBinding>inflateInternal(inflater, R.layout.fragment_property, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, so no parent is used at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached anywhere and has no parent layout parameters.
    return ViewDataBinding.<FragmentPropertyBinding>inflateInternal(inflater, R.layout.fragment_property, null, false, component);
  }

  public static FragmentPropertyBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_property layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for R.layout.fragment_property on that view with the given component.
    return (FragmentPropertyBinding)bind(component, view, R.layout.fragment_property);
  }
}
