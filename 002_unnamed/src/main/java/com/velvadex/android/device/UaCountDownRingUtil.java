/*
 * Gives UaCountDownRing a shader factory; each resize builds a sweep gradient centred on the view,
 * ending in the caller's two colors.
 */
package com.velvadex.android.device;

import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ShapeDrawable;

public abstract class UaCountDownRingUtil {

    public static ShapeDrawable.ShaderFactory getFadingShaderFactory(final int startColorValue, final int endColorValue) {
        return new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Stops at 0.75 and 1.0 put endColorValue three quarters round and startColorValue
                // at the full turn, blending between them.
                return new SweepGradient(width / 2, height / 2,
                        new int[]{16448250, 16448250, endColorValue, startColorValue},
                        new float[]{0.0f, 0.1f, 0.75f, 1.0f});
            }
        };
    }
}
