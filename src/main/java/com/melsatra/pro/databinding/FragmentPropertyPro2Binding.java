/*
 * Holds typed references to the views of fragment_property_pro2: a reset button and three
 * adjustment rows, each with a DiscreteSeekBar, a TextView and a left and a right ImageView, plus
 * the PropertyViewModel2 they are bound to. It is obtained through inflate, for a new tree, or
 * bind, for an existing one; both rely on ViewDataBinding's static helpers. Views are set once in
 * the constructor, while the view model goes in through the abstract setter and comes out through
 * getViewModel.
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
import com.melsatra.pro.viewmodel.pro2.PropertyViewModel2;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class FragmentPropertyPro2Binding extends ViewDataBinding {
  /**
   * Each view reference is final, set once in the constructor, and annotated as never null.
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
  public final ImageView ivRightBrightness;

  @NonNull
  public final ImageView ivRightContrast;

  @NonNull
  public final ImageView ivRightSaturation;

  @NonNull
  public final DiscreteSeekBar sbBrightness;

  @NonNull
  public final DiscreteSeekBar sbContrast;

  @NonNull
  public final DiscreteSeekBar sbSaturation;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvSaturation;

  @Bindable
  protected PropertyViewModel2 mViewModel;

  /**
   * Thirteen views in declaration order. Six share the ImageView type and three share
   * DiscreteSeekBar, so argument order is the only thing that keeps each row's widgets together.
   */
  protected FragmentPropertyPro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetProp, ImageView ivLeftBrightness, ImageView ivLeftContrast,
      ImageView ivLeftSaturation, ImageView ivRightBrightness, ImageView ivRightContrast,
      ImageView ivRightSaturation, DiscreteSeekBar sbBrightness, DiscreteSeekBar sbContrast,
      DiscreteSeekBar sbSaturation, TextView tvBrightness, TextView tvContrast,
      TextView tvSaturation) {
    // The base constructor runs first and receives the local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetProp = btnResetProp;
    this.ivLeftBrightness = ivLeftBrightness;
    this.ivLeftContrast = ivLeftContrast;
    this.ivLeftSaturation = ivLeftSaturation;
    this.ivRightBrightness = ivRightBrightness;
    this.ivRightContrast = ivRightContrast;
    this.ivRightSaturation = ivRightSaturation;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvSaturation = tvSaturation;
  }

  /**
   * Has no body here; the subclass decides how a null or new view model is applied.
   */
  public abstract void setViewModel(@Nullable PropertyViewModel2 viewModel);

  @Nullable
  public PropertyViewModel2 getViewModel() {
    // Returns null before any view model is stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentPropertyPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the application registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_property_pro2, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPropertyPro2Binding>inflateInternal(inflater, R.layout.fragment_property_pro2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyPro2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is left detached, so the caller must place it in a hierarchy.
    return ViewDataBinding.<FragmentPropertyPro2Binding>inflateInternal(inflater, R.layout.fragment_property_pro2, null, false, component);
  }

  public static FragmentPropertyPro2Binding bind(@NonNull View view) {
    // Expects the root of an already inflated fragment_property_pro2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyPro2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that the base helper finds for that layout id on the view.
    return (FragmentPropertyPro2Binding)bind(component, view, R.layout.fragment_property_pro2);
  }
}
