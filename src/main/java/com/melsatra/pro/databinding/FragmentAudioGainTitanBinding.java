/*
 * Declares the typed view fields and the PreviewViewModelTitan variable for the
 * fragment_audio_gain_titan layout. It also provides static factories that inflate that layout or
 * bind an existing view and return it as this type. A subclass supplies setViewModel and the pass
 * that pushes view model values into the views. The factories reach that subclass through
 * ViewDataBinding.inflateInternal and bind.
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
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class FragmentAudioGainTitanBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivLeftAudioGain;
    @NonNull
    public final ImageView ivRightAudioGain;
    @NonNull
    public final DiscreteSeekBar sbAudioGain;
    @NonNull
    public final TextView tvAudioGain;
    /**
     * The only view field here with no matching value in the view model variable; the other four
     * take values from it.
     */
    @NonNull
    public final TextView tvAudioGainName;
    // variables
    @Bindable
    @Nullable
    protected PreviewViewModelTitan mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observables a subclass can
     * register at once.
     */
    protected FragmentAudioGainTitanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivLeftAudioGain
            , ImageView ivRightAudioGain
            , DiscreteSeekBar sbAudioGain
            , TextView tvAudioGain
            , TextView tvAudioGainName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftAudioGain = ivLeftAudioGain;
        this.ivRightAudioGain = ivRightAudioGain;
        this.sbAudioGain = sbAudioGain;
        this.tvAudioGain = tvAudioGain;
        this.tvAudioGainName = tvAudioGainName;
    }

    /**
     * Subclasses keep the model in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable PreviewViewModelTitan viewModel);

    @Nullable
    public PreviewViewModelTitan getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAudioGainTitanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioGainTitanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentAudioGainTitanBinding>inflateInternal(inflater, R.layout.fragment_audio_gain_titan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioGainTitanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioGainTitanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentAudioGainTitanBinding>inflateInternal(inflater, R.layout.fragment_audio_gain_titan, null, false, component);
    }

    @NonNull
    public static FragmentAudioGainTitanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioGainTitanBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against fragment_audio_gain_titan and casts it to this
        // type.
        return (FragmentAudioGainTitanBinding) bind(component, view, R.layout.fragment_audio_gain_titan);
    }
}
