/*
 * Renders engine meshes through the M3G immediate-mode API onto the canvas's Graphics, reusing one
 * camera, one background and one appearance built at construction. Each frame must call
 * beginScene, then drawMesh any number of times, then endScene, because M3G clear and render only
 * work while the target is bound. Meshes and textures must come from createMesh and createTexture,
 * since drawMesh casts them to the M3G types.
 */
package com.elrorex.engine.mobile.graphics.M3G;

import com.elrorex.engine.Graphics3D;
import com.elrorex.engine.Mesh;
import com.elrorex.engine.Texture;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Transform;

public class M3GGraphics extends Graphics3D {
    private GameCanvas canvas;
    private Graphics graphics;

    private javax.microedition.m3g.Graphics3D m3g;
    /**
     * A single Transform is shared: it serves as the camera transform in beginScene and as the
     * model transform in drawMesh.
     */
    private Transform matrix;
    private javax.microedition.m3g.Camera m3gCamera;
    private Background m3gBackground;
    private Appearance m3gAppearance;

    private float aspectRatio;

    /**
     * Built once. Culling is off, so both faces of every triangle draw. The appearance is shared
     * by every mesh, so its texture is whatever applyMaterial last set.
     */
    private void setupContext() {
        System.out.println("Preparing M3G context");

        this.m3gCamera = new javax.microedition.m3g.Camera();

        this.m3gBackground = new Background();
        this.m3gBackground.setColor(0x0000FF);
        this.m3gBackground.setColorClearEnable(true);
        this.m3gBackground.setDepthClearEnable(true);

        PolygonMode polyMode = new PolygonMode();
        polyMode.setCulling(PolygonMode.CULL_NONE);
        polyMode.setWinding(PolygonMode.WINDING_CW);
        polyMode.setPerspectiveCorrectionEnable(true);

        this.m3gAppearance = new Appearance();
        this.m3gAppearance.setPolygonMode(polyMode);
    }

    public M3GGraphics(GameCanvas parent, Graphics g) {
        this.canvas = parent;
        this.graphics = g;

        this.ViewWidth = canvas.getWidth();
        this.ViewHeight = canvas.getHeight();
        // Computed once here: a 240x320 canvas gives 0.75, and the float cast keeps the division
        // from truncating to 0.
        this.aspectRatio = (float)ViewWidth / ViewHeight;

        this.m3g = javax.microedition.m3g.Graphics3D.getInstance();
        this.matrix = new Transform();

        setupContext();
    }

    @Override
    public void beginScene() {
        // The projection is set again every frame, after which the updated flag is cleared.
        this.m3gCamera.setPerspective(camera.FOV, aspectRatio, camera.Near, camera.Far);
        camera.Flags &= ~Graphics3D.Camera.CAMERA_FLAG_PROJECTION_UPDATED;

        // Binding must come before setCamera and clear, and the target stays bound until endScene.
        m3g.bindTarget(graphics);

        // Begin world transformation
        matrix.setIdentity();
        // Post-multiplying gives T·Rx·Ry·Rz, so a point is rotated about Z, then Y, then X, and
        // finally moved by the negated camera position.
        matrix.postTranslate(-camera.X, -camera.Y, -camera.Z);
        matrix.postRotate(-camera.RX, 1.0f, 0.0f, 0.0f);
        matrix.postRotate(-camera.RY, 0.0f, 1.0f, 0.0f);
        matrix.postRotate(-camera.RZ, 0.0f, 0.0f, 1.0f);

        m3g.setCamera(m3gCamera, matrix);
        m3g.clear(m3gBackground);
    }

    @Override
    public void endScene() {
        m3g.releaseTarget();
    }

    @Override
    public Mesh createMesh() {
        return new M3GMesh();
    }

    @Override
    public Texture createTexture() {
        return new M3GTexture();
    }

    private void applyMaterial(Texture tex) {
        // A null texture leaves the appearance's previous texture in place, so the mesh draws with
        // the last texture applied.
        if(tex != null) {
            M3GTexture nativeTexture = (M3GTexture)tex;
            this.m3gAppearance.setTexture(0, nativeTexture.Handle);
        }
    }

    @Override
    public void drawMesh(Mesh mesh, Texture tex, float x, float y, float z, float rx, float ry, float rz) {
        if(mesh != null) {
            M3GMesh nativeMesh = (M3GMesh) mesh;
            applyMaterial(tex);

            matrix.setIdentity();
            // The rotations act on vertices first, then the translation places the mesh at x, y, z.
            matrix.postTranslate(x, y, z);
            matrix.postRotate(rx, 1.0f, 0.0f, 0.0f);
            matrix.postRotate(ry, 0.0f, 1.0f, 0.0f);
            matrix.postRotate(rz, 0.0f, 0.0f, 1.0f);

            // Only valid between beginScene and endScene, while the target is bound.
            m3g.render(nativeMesh.VertexBuffer, nativeMesh.IndexBuffer, m3gAppearance, matrix);
        }
    }
}
