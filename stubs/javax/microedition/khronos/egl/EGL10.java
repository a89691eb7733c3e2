// Stand-in for JSR-239 (OpenGL ES), which no registry serves: only what the project calls.
package javax.microedition.khronos.egl;

public interface EGL10 {
    Object EGL_DEFAULT_DISPLAY = new Object();
    EGLContext EGL_NO_CONTEXT = new EGLContext(null);

    int EGL_DONT_CARE = -1;
    int EGL_ALPHA_SIZE = 0x3021;
    int EGL_BLUE_SIZE = 0x3022;
    int EGL_GREEN_SIZE = 0x3023;
    int EGL_RED_SIZE = 0x3024;
    int EGL_DEPTH_SIZE = 0x3025;
    int EGL_STENCIL_SIZE = 0x3026;
    int EGL_NONE = 0x3038;
    int EGL_CORE_NATIVE_ENGINE = 0x305B;

    /**
     * The real JSR-239 EGL10 also declares eglSwapBuffers, eglTerminate and eglGetError, which
     * this stub lacks.
     */
    EGLDisplay eglGetDisplay(Object nativeDisplay);
    boolean eglInitialize(EGLDisplay display, int[] majorMinor);
    boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig);
    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);
    EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList);
    EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList);
    boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);
    boolean eglWaitNative(int engine, Object bindTarget);
    boolean eglWaitGL();
}
