/*
 * Holds typed references to the views of the fragment_property_titan layout and to the
 * PropertyViewModelTitan they display, with factories that inflate the layout or bind an existing
 * view. Each of brightness, contrast and saturation has a DiscreteSeekBar from the org.adw
 * discreteseekbar library, a left and a right icon and a value text, plus one reset button. All
 * factories end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_property_titan. The view model is set after creation through setViewModel.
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
import com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Base binding for the fragment_property_titan layout with a PropertyViewModelTitan: a seek bar,
 * two step icons and a value text for each of brightness, contrast and saturation.
 */
public abstract class FragmentPropertyTitanBinding extends ViewDataBinding {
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

  /**
   * The three seek bars are library widgets, not platform SeekBars, so their value and listener
   * calls follow that library's API.
   */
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

  /**
   * Null until setViewModel is called; the subclass stores it there.
   */
  @Bindable
  protected PropertyViewModelTitan mViewModel;

  /**
   * Thirteen views arrive in this fixed order. Six ImageViews and three TextViews share types, so
   * a subclass passing them in another order would compile and silently swap, say, the brightness
   * and contrast texts.
   */
  protected FragmentPropertyTitanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetProp, ImageView ivLeftBrightness, ImageView ivLeftContrast,
      ImageView ivLeftSaturation, ImageView ivRightBrightness, ImageView ivRightContrast,
      ImageView ivRightSaturation, DiscreteSeekBar sbBrightness, DiscreteSeekBar sbContrast,
      DiscreteSeekBar sbSaturation, TextView tvBrightness, TextView tvContrast,
      TextView tvSaturation) {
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

  public abstract void setViewModel(@Nullable PropertyViewModelTitan viewModel);

  @Nullable
  public PropertyViewModelTitan getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPropertyTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters; true also adds the inflated view
    // to it.
    return ViewDataBinding.<FragmentPropertyTitanBinding>inflateInternal(inflater, R.layout.fragment_property_titan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: null root and attachToRoot false.
    return ViewDataBinding.<FragmentPropertyTitanBinding>inflateInternal(inflater, R.layout.fragment_property_titan, null, false, component);
  }

  @NonNull
  public static FragmentPropertyTitanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyTitanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binder the library returns for fragment_property_titan is this type.
    return (FragmentPropertyTitanBinding)bind(component, view, R.layout.fragment_property_titan);
  }
}
