// Stand-in for JSR-239's GL: it draws no triangles; glClear's colour bit fills the current
// surface's lcdui Graphics, and glGen gives out new names.
package javax.microedition.khronos.egl;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL11;
import javax.microedition.lcdui.Graphics;

class StandInGL implements GL11 {
    Graphics target;

    private int clearColor;
    private int lastName;

    public void glEnable(int cap) {
    }

    public void glEnableClientState(int array) {
    }

    public void glCullFace(int mode) {
    }

    /**
     * Gives the same text for every name, unlike GL, which answers per name.
     */
    public String glGetString(int name) {
        return "Stand-in";
    }

    public void glMatrixMode(int mode) {
    }

    public void glLoadIdentity() {
    }

    public void glLoadMatrixf(float[] m, int offset) {
    }

    public void glTranslatef(float x, float y, float z) {
    }

    public void glRotatef(float angle, float x, float y, float z) {
    }

    /**
     * Drops alpha and does not clamp to 0..1 as GL does, so a component above 1 spills into the
     * neighbouring colour byte.
     */
    public void glClearColor(float red, float green, float blue, float alpha) {
        clearColor = ((int)(red * 255) << 16) | ((int)(green * 255) << 8) | (int)(blue * 255);
    }

    public void glClear(int mask) {
        if ((mask & GL_COLOR_BUFFER_BIT) != 0) {
            target.setColor(clearColor);
            target.fillRect(target.getClipX(), target.getClipY(), target.getClipWidth(), target.getClipHeight());
        }
    }

    public void glGenTextures(int n, int[] textures, int offset) {
        glGenBuffers(n, textures, offset);
    }

    public void glBindTexture(int target, int texture) {
    }

    public void glTexParameteri(int target, int pname, int param) {
    }

    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
    }

    public void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++)
            buffers[offset + i] = ++lastName;
    }

    public void glBindBuffer(int target, int buffer) {
    }

    public void glVertexPointer(int size, int type, int stride, Buffer pointer) {
    }

    public void glTexCoordPointer(int size, int type, int stride, Buffer pointer) {
    }

    public void glDrawArrays(int mode, int first, int count) {
    }
}
