// Stand-in for JSR-239's EGL: one display with one config; a window surface draws on an lcdui
// Graphics.
package javax.microedition.khronos.egl;

import javax.microedition.lcdui.Graphics;

class StandInEGL implements EGL10 {
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return new EGLDisplay();
    }

    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        majorMinor[0] = 1;
        majorMinor[1] = 0;
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        if (configs != null && configSize > 0)
            configs[0] = new EGLConfig();

        numConfig[0] = 1;
        return true;
    }

    /**
     * Ignores the attribute list and always yields the one config, whereas EGL keeps only matching
     * configs and may find none.
     */
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        return eglGetConfigs(display, configs, configSize, numConfig);
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
        return new EGLContext(new StandInGL());
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
        return new EGLSurface((Graphics)nativeWindow);
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        context.gl.target = draw.graphics;
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }
}
