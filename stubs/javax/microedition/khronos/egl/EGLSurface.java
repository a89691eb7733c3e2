// Stand-in for JSR-239 (OpenGL ES): a window surface on an lcdui Graphics.
package javax.microedition.khronos.egl;

import javax.microedition.lcdui.Graphics;

public class EGLSurface {
    final Graphics graphics;

    EGLSurface(Graphics graphics) {
        this.graphics = graphics;
    }
}
