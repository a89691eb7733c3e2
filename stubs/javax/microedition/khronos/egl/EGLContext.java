// Stand-in for JSR-239 (OpenGL ES): a context and its GL.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL11;

public class EGLContext {
    private static final EGL10 EGL = new StandInEGL();

    final StandInGL gl;

    EGLContext(StandInGL gl) {
        this.gl = gl;
    }

    public static EGL10 getEGL() {
        return EGL;
    }

    public GL11 getGL() {
        return gl;
    }
}
