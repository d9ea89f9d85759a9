/*
 * Declares the typed view fields and the PreviewViewModel variable for the fragment_audio_gain
 * layout. It also provides static factories that inflate that layout or bind an existing view and
 * return it as this type. Subclasses such as FragmentAudioGainBindingImpl supply setViewModel and
 * the pass that pushes view model values into the views. The factories reach those subclasses
 * through ViewDataBinding.inflateInternal and bind.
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
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class FragmentAudioGainBinding extends ViewDataBinding {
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
     * A static label; FragmentAudioGainBindingImpl never writes to it during a binding pass.
     */
    @NonNull
    public final TextView tvAudioGainName;
    // variables
    @Bindable
    @Nullable
    protected PreviewViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass can watch at once;
     * FragmentAudioGainBindingImpl passes 3.
     */
    protected FragmentAudioGainBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * FragmentAudioGainBindingImpl stores the model, re-registers it in slot 2 and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAudioGainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioGainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentAudioGainBinding>inflateInternal(inflater, R.layout.fragment_audio_gain, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioGainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioGainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentAudioGainBinding>inflateInternal(inflater, R.layout.fragment_audio_gain, null, false, component);
    }

    @NonNull
    public static FragmentAudioGainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioGainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against fragment_audio_gain and casts it to this type.
        return (FragmentAudioGainBinding) bind(component, view, R.layout.fragment_audio_gain);
    }
}
