/*
 * Checks the GLES renderer's parts directly: the perspective matrix that GLESUtils leaves in its
 * static Matrix array, and texture and mesh uploads through a GLESGraphics built on an 8x8
 * off-screen image.
 */
package com.elrorex.engine.mobile.graphics.GLES;

import com.elrorex.engine.Texture;
import com.elrorex.engine.mobile.EngineCanvas;
import com.elrorex.engine.mobile.Emulator;

import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL11;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.*;

public class GLESTest {
    /**
     * The depth that a point at distance d in front of the camera gets, with the matrix read
     * column by column as glLoadMatrixf does.
     */
    private static float depth(float d) {
        float[] m = GLESUtils.Matrix;
        // Column-major: clip z = m[10]*z + m[14] and w = m[11]*z + m[15], with eye z = -d because
        // the camera looks down -Z. The depth is z/w.
        return (m[10] * -d + m[14]) / (m[11] * -d + m[15]);
    }

    @Test
    public void perspectivePutsNearAndFarPlanesAtDepthsMinusOneAndOne() {
        GLESUtils.glPerspective(60f, 0.75f, 1f, 300f);

        assertEquals(-1f, depth(1f), 1e-4f);
        assertEquals(1f, depth(300f), 1e-4f);
    }

    @Test
    public void texturesUploadAndTakeSettings() throws Exception {
        GLESGraphics graphics = new GLESGraphics(new EngineCanvas(Emulator.start()), Image.createImage(8, 8).getGraphics());
        GLESTexture texture = (GLESTexture) graphics.createTexture();

        assertThrows(IllegalArgumentException.class, () -> texture.upload(new int[0], 0, 0));
        assertThrows(IllegalArgumentException.class, () -> texture.upload(new int[16 * 4], 16, 4));

        texture.upload(new int[16 * 8], 16, 8);
        assertEquals(16, texture.getWidth());
        assertEquals(8, texture.getHeight());
        // 16 x 8 pixels at 4 bytes each is 512 bytes.
        assertEquals(512, texture.getMemoryUsage());

        texture.setWrapMode(Texture.WRAP_CLAMP);
        texture.setFilter(Texture.FILTER_LINEAR);
        assertEquals(GL11.GL_CLAMP_TO_EDGE, texture.WrapMode);
        assertEquals(GL11.GL_LINEAR, texture.MinFilter);
        assertEquals(GL11.GL_LINEAR, texture.MagFilter);
    }

    @Test
    public void meshFloatsAreInTheByteOrderThatGLReads() throws Exception {
        GLESGraphics graphics = new GLESGraphics(new EngineCanvas(Emulator.start()), Image.createImage(8, 8).getGraphics());
        GLESMesh mesh = (GLESMesh) graphics.createMesh();

        // The expected results are 510 giving 2.0 and 32 giving 0.5, that is, 32 / 64.
        mesh.upload(new short[] {510, 0, 0}, new short[] {32, 0}, 64);
        // duplicate with native order reads the bytes the way GL does, leaving the mesh's own
        // buffer position and order untouched. A buffer in Java's big-endian default would give
        // other floats on a little-endian host.
        assertEquals(2f, mesh.Vertices.duplicate().order(ByteOrder.nativeOrder()).getFloat(0), 0f);
        assertEquals(0.5f, mesh.UVs.duplicate().order(ByteOrder.nativeOrder()).getFloat(0), 0f);
    }
}
