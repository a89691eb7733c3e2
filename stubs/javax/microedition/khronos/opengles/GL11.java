// Stand-in for JSR-239 (OpenGL ES), which no registry serves: only what the project calls.
package javax.microedition.khronos.opengles;

import java.nio.Buffer;

/**
 * Unlike JSR-239, where GL11 extends GL10 and declares many more calls, this interface stands
 * alone.
 */
public interface GL11 {
    int GL_DEPTH_BUFFER_BIT = 0x0100;
    int GL_COLOR_BUFFER_BIT = 0x4000;
    int GL_TRIANGLES = 0x0004;
    int GL_FRONT = 0x0404;
    int GL_CULL_FACE = 0x0B44;
    int GL_DEPTH_TEST = 0x0B71;
    int GL_TEXTURE_2D = 0x0DE1;
    int GL_UNSIGNED_BYTE = 0x1401;
    int GL_FLOAT = 0x1406;
    int GL_MODELVIEW = 0x1700;
    int GL_PROJECTION = 0x1701;
    int GL_RGBA = 0x1908;
    int GL_VENDOR = 0x1F00;
    int GL_RENDERER = 0x1F01;
    int GL_NEAREST = 0x2600;
    int GL_LINEAR = 0x2601;
    int GL_TEXTURE_MAG_FILTER = 0x2800;
    int GL_TEXTURE_MIN_FILTER = 0x2801;
    int GL_REPEAT = 0x2901;
    int GL_CLAMP_TO_EDGE = 0x812F;
    int GL_VERTEX_ARRAY = 0x8074;
    int GL_TEXTURE_COORD_ARRAY = 0x8078;
    int GL_ARRAY_BUFFER = 0x8892;

    void glEnable(int cap);
    void glEnableClientState(int array);
    void glCullFace(int mode);
    String glGetString(int name);

    void glMatrixMode(int mode);
    void glLoadIdentity();
    void glLoadMatrixf(float[] m, int offset);
    void glTranslatef(float x, float y, float z);
    void glRotatef(float angle, float x, float y, float z);

    void glClearColor(float red, float green, float blue, float alpha);
    void glClear(int mask);

    void glGenTextures(int n, int[] textures, int offset);
    void glBindTexture(int target, int texture);
    void glTexParameteri(int target, int pname, int param);
    void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels);

    void glGenBuffers(int n, int[] buffers, int offset);
    void glBindBuffer(int target, int buffer);
    void glVertexPointer(int size, int type, int stride, Buffer pointer);
    void glTexCoordPointer(int size, int type, int stride, Buffer pointer);
    void glDrawArrays(int mode, int first, int count);
}
