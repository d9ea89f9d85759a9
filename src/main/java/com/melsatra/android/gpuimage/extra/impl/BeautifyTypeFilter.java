/*
 * Single-input filter that pairs the shared normal vertex shader with one of five beautify
 * fragment shaders, chosen by the type given at construction and readable through getType.
 */
package com.melsatra.android.gpuimage.extra.impl;

import android.content.Context;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.R;
import com.melsatra.android.gpuimage.util.ShaderLoader;

public class BeautifyTypeFilter extends GPUImageFilter {

    private int type;

    public BeautifyTypeFilter(final Context context, final int type) {
        super(
                ShaderLoader.fetch(context, R.raw.filter_normal_vertex_shader),
                ShaderLoader.fetch(context, selectShaderResource(type))
        );
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Static because it runs inside the super() arguments, before the instance exists; 0 to 3 pick
     * shaders 1 to 4, and any other value, negatives included, picks shader 5.
     */
    private static int selectShaderResource(final int type) {
        switch (type) {
            case 0:
                return R.raw.filter_beautify_1;
            case 1:
                return R.raw.filter_beautify_2;
            case 2:
                return R.raw.filter_beautify_3;
            case 3:
                return R.raw.filter_beautify_4;
            default:
                return R.raw.filter_beautify_5;
        }
    }
}
