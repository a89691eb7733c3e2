// Stand-in for JSR-239 (OpenGL ES).
package javax.microedition.khronos.egl;

public class EGLConfig {
}
