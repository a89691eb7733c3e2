/*
 * Defines the rendering contract the engine draws through, plus a shared camera and viewport size
 * that subclasses read when building transforms. Subclasses create meshes and textures and render
 * between beginScene and endScene.
 */
package com.elrorex.engine;

/**
 * Minimal implementation of 3D interface
 */
public abstract class Graphics3D {
    /**
     * Graphics camera properties
     */
    public static class Camera {
        public float X, Y, Z;
        public float RX, RY, RZ;

        public float FX, FY, FZ;

        public float FOV = 60f;
        public float Near = 1f, Far = 300f;

        /**
         * A bit in Flags; setProjectionUpdateFlag ORs it in and leaves other bits untouched.
         */
        public static int CAMERA_FLAG_PROJECTION_UPDATED = 1;

        public int Flags;

        public void setProjectionUpdateFlag() {
            Flags |= CAMERA_FLAG_PROJECTION_UPDATED;
        }
    }

    public Camera camera = new Camera();

    /**
     * Set by subclasses, GLESGraphics uses the canvas size, and used for the projection aspect
     * ratio.
     */
    public int ViewWidth, ViewHeight;

    public void prepareContextIfNeeded() {

    }

    public abstract Mesh createMesh();
    public abstract Texture createTexture();

    public abstract void beginScene();
    public abstract void drawMesh(Mesh mesh, Texture tex, float X, float Y, float Z, float RX, float RY, float RZ);
    public abstract void endScene();
}
