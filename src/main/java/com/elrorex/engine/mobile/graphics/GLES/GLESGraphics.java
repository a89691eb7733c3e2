/*
 * Renders through OpenGL ES 1.1 over EGL, drawing onto the canvas's lcdui Graphics. The
 * constructor creates and binds an EGL context and sets fixed GL state. It exposes the GL11 handle
 * as Context, which GLESMesh and GLESTexture capture when created. Each frame, beginScene waits
 * for native drawing, sets the camera and projection and clears. Then drawMesh rebuilds the
 * modelview per mesh and draws client-side arrays, and endScene waits for GL to finish before the
 * canvas flushes.
 */
package com.elrorex.engine.mobile.graphics.GLES;

import com.elrorex.engine.Graphics3D;
import com.elrorex.engine.Mesh;
import com.elrorex.engine.Texture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GLESGraphics extends Graphics3D {
    private GameCanvas canvas;
    private Graphics graphics;
    private EGL10 egl;
    GL11 Context;

    private EGLContext context;

    private void createContext() {
        egl = (EGL10) EGLContext.getEGL();

        EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        // eglInitialize fills this with the EGL major and minor version.
        int[] major_minor = new int[2];
        egl.eglInitialize(eglDisplay, major_minor);
        System.out.println("EGL revision: major = " + major_minor[0]);
        System.out.println("EGL revision: minor = " + major_minor[1]);

        int[] num_config = new int[1];
        // A null config array only counts the available configurations.
        egl.eglGetConfigs(eglDisplay, null, 0, num_config);
        System.out.println("There are " + num_config[0] + " configurations");

        // Every channel, depth and stencil size is left to EGL, so any config it lists first is
        // accepted.
        int[] configAttrs = {
                EGL10.EGL_RED_SIZE, EGL10.EGL_DONT_CARE,
                EGL10.EGL_GREEN_SIZE, EGL10.EGL_DONT_CARE,
                EGL10.EGL_BLUE_SIZE, EGL10.EGL_DONT_CARE,
                EGL10.EGL_ALPHA_SIZE, EGL10.EGL_DONT_CARE,
                EGL10.EGL_DEPTH_SIZE, EGL10.EGL_DONT_CARE,
                EGL10.EGL_STENCIL_SIZE, EGL10.EGL_DONT_CARE,
                EGL10.EGL_NONE};
        EGLConfig[] eglConfigs = new EGLConfig[1];

        // Asks for one config and uses index 0, which the same context and surface then share.
        egl.eglChooseConfig(eglDisplay, configAttrs, eglConfigs, 1, num_config);
        EGLConfig eglConfig = eglConfigs[0];
        context = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null);
        Context = (GL11)context.getGL();
        // The window surface targets the canvas's lcdui Graphics, and making it current binds GL
        // calls on this thread to it.
        EGLSurface eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, graphics, null);
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, context);
    }

    private void setupContext() {
        // Both arrays are always on, matching drawMesh, which sets vertex and texture coordinate
        // pointers for every mesh.
        Context.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        Context.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);

        Context.glEnable(GL11.GL_DEPTH_TEST);
        Context.glEnable(GL11.GL_TEXTURE_2D);
        Context.glEnable(GL11.GL_CULL_FACE);
        // Front faces are culled, so only back-facing triangles are drawn.
        Context.glCullFace(GL11.GL_FRONT);
    }

    public GLESGraphics(GameCanvas canvas, Graphics g) {
        this.canvas = canvas;
        graphics = g;
        ViewWidth = canvas.getWidth();
        ViewHeight = canvas.getHeight();

        System.out.println("Initializing OpenGLES context");
        // Context is null until createContext runs, so setupContext must come second.
        createContext();
        setupContext();

        System.out.println("Vendor: " + Context.glGetString(GL11.GL_VENDOR));
        System.out.println("Renderer: " + Context.glGetString(GL11.GL_RENDERER));
    }

    @Override
    public void beginScene() {
        // Waits for pending lcdui drawing on the target before GL renders over it.
        egl.eglWaitNative(EGL10.EGL_CORE_NATIVE_ENGINE, graphics);

        Context.glMatrixMode(GL11.GL_MODELVIEW);
        Context.glLoadIdentity();
        Context.glTranslatef(camera.X, camera.Y, camera.Z);
        Context.glRotatef(camera.RX, 1f, 0f, 0f);
        Context.glRotatef(camera.RY, 0f, 1f, 0f);
        Context.glRotatef(camera.RZ, 0f, 0f, 1f);

        // The matrix mode stays PROJECTION on return, which is why drawMesh switches back to
        // MODELVIEW.
        Context.glMatrixMode(GL11.GL_PROJECTION);
        // The projection matrix is rebuilt every frame from the camera fields, whatever the camera
        // flags hold.
        GLESUtils.glPerspective(camera.FOV, (float)ViewWidth / ViewHeight, camera.Near, camera.Far);
        Context.glLoadMatrixf(GLESUtils.Matrix, 0);

        Context.glClearColor(0f, 0f, 1f, 1f);

        // The clear colour set above is opaque blue.
        Context.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void endScene() {
        // Blocks until GL rendering is done, so the canvas's flushGraphics shows the finished
        // frame.
        egl.eglWaitGL();
    }

    public int getViewWidth() {
        return ViewWidth;
    }

    public int getViewHeight() {
        return ViewHeight;
    }

    @Override
    public Mesh createMesh() {
        return new GLESMesh(this);
    }

    @Override
    public Texture createTexture() {
        return new GLESTexture(this);
    }

    private void applyMaterial(Texture tex) {
        // A null texture skips binding and leaves whatever texture was bound last.
        if (tex == null)
            return;

        // Textures must come from createTexture, or this cast throws.
        GLESTexture nativeTexture = (GLESTexture)tex;
        Context.glBindTexture(GL11.GL_TEXTURE_2D, nativeTexture.Handle);
        Context.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, nativeTexture.MinFilter);
        Context.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, nativeTexture.MagFilter);
    }

    public void drawMesh(Mesh mesh, Texture tex, float X, float Y, float Z, float RX, float RY, float RZ) {
        if (mesh == null)
            return;

        GLESMesh nativeMesh = (GLESMesh)mesh;

        // Each mesh starts from the camera transform again, so one mesh's placement never carries
        // into the next.
        Context.glMatrixMode(GL11.GL_MODELVIEW);
        Context.glLoadIdentity();
        Context.glTranslatef(camera.X, camera.Y, camera.Z);
        Context.glRotatef(camera.RX, 1f, 0f, 0f);
        Context.glRotatef(camera.RY, 0f, 1f, 0f);
        Context.glRotatef(camera.RZ, 0f, 0f, 1f);

        // The translation comes before the rotations, so the mesh turns about its own origin at
        // X, Y, Z.
        Context.glTranslatef(X, Y, Z);

        Context.glRotatef(RX, 1, 0, 0);
        Context.glRotatef(RY, 0, 1, 0);
        Context.glRotatef(RZ, 0, 0, 1);

        applyMaterial(tex);
        // Unbinding the array buffer makes GL read the pointers below as client-side buffers, not
        // offsets into a GL buffer.
        Context.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);

        // Puts the position back at 0, since GL reads the buffer from its current position.
        nativeMesh.Vertices.rewind();
        Context.glVertexPointer(3, GL11.GL_FLOAT, 0, nativeMesh.Vertices);
        Context.glTexCoordPointer(2, GL11.GL_FLOAT, 0, nativeMesh.UVs);

        // Meshes are unindexed triangle lists, so the index count equals the vertex count.
        Context.glDrawArrays(GL11.GL_TRIANGLES, 0, nativeMesh.getIndexCount());
    }
}
