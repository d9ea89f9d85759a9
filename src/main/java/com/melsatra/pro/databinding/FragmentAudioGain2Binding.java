/*
 * Abstract binding for the fragment_audio_gain2 layout that exposes two ImageViews, a
 * DiscreteSeekBar and two TextViews as public final fields, plus a bindable PreviewViewModel2 that
 * a subclass sets through setViewModel. The subclass constructor hands the views in once. The
 * static inflate and bind factories create or attach a binding through ViewDataBinding using this
 * layout id, filling in the default component when none is given.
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
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

public abstract class FragmentAudioGain2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeftAudioGain;
    @NonNull
    public final android.widget.ImageView ivRightAudioGain;
    @NonNull
    public final org.adw.library.widgets.discreteseekbar.DiscreteSeekBar sbAudioGain;
    @NonNull
    public final android.widget.TextView tvAudioGain;
    @NonNull
    public final android.widget.TextView tvAudioGainName;
    /**
     * Stays null until the subclass implementation of setViewModel writes it; getViewModel returns
     * it unchanged.
     */
    @Bindable
    protected PreviewViewModel2 mViewModel;

    protected FragmentAudioGain2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLeftAudioGain, android.widget.ImageView ivRightAudioGain, org.adw.library.widgets.discreteseekbar.DiscreteSeekBar sbAudioGain, android.widget.TextView tvAudioGain, android.widget.TextView tvAudioGainName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftAudioGain = ivLeftAudioGain;
        this.ivRightAudioGain = ivRightAudioGain;
        this.sbAudioGain = sbAudioGain;
        this.tvAudioGain = tvAudioGain;
        this.tvAudioGainName = tvAudioGainName;
    }
    public abstract void setViewModel(@Nullable com.melsatra.pro.viewmodel.pro2.PreviewViewModel2 ViewModel);
    @Nullable
    public PreviewViewModel2 getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the inflated layout is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentAudioGain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioGain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioGain2Binding>inflateInternal(inflater, R.layout.fragment_audio_gain2, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and false for attachToRoot by way of the deprecated overload, so
     * the caller must attach the root view.
     */
    @NonNull
    public static FragmentAudioGain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioGain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioGain2Binding>inflateInternal(inflater, R.layout.fragment_audio_gain2, null, false, component);
    }
    @NonNull
    public static FragmentAudioGain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for the fragment_audio_gain2 layout id to this binding
     * type.
     */
    @NonNull
    @Deprecated
    public static FragmentAudioGain2Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAudioGain2Binding)bind(component, view, R.layout.fragment_audio_gain2);
    }
}
