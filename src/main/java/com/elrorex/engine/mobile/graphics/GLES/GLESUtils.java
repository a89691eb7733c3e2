/*
 * Builds a perspective projection into one shared 16-float array that GLESGraphics loads with
 * glLoadMatrixf.
 */
package com.elrorex.engine.mobile.graphics.GLES;

import com.elrorex.engine.MathUtils;

public class GLESUtils {
    public static float[] Matrix = new float[16];

    public static void glPerspective(float fov, float aspect, float near, float far) {
        fov *= MathUtils.DEGTORAD;
        float f = 1.0f / (float) Math.tan(fov / 2);

        // Entries are column-major and only five are set, the rest stay 0. With FOV 60, f is about
        // 1.732; with near 1 and far 300, entry 10 is about -1.0067 and entry 14 about -2.0067.
        Matrix[0] = f / aspect;
        Matrix[5] = f;
        Matrix[10] = (far + near) / (near - far);
        Matrix[11] = -1.0f;
        Matrix[14] = (2f * far * near) / (near - far);
    }
}
