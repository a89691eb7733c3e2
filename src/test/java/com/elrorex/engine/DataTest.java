/*
 * Tests Data's mesh and texture loading on fake files built in memory. Each Data from file gives
 * the same bytes for any name, so a test only sets the header. The engine is started first with a
 * GLES renderer, and loaded meshes come back as that renderer's mesh type.
 */
package com.elrorex.engine;

import com.elrorex.engine.mobile.EngineCanvas;
import com.elrorex.engine.mobile.Emulator;
import com.elrorex.engine.mobile.graphics.GLES.GLESGraphics;
import com.elrorex.engine.mobile.graphics.GLES.GLESMesh;
import com.elrorex.game.Game;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class DataTest {
    @BeforeClass
    public static void startEngine() throws Exception {
        Engine.initialize(null, new Data(Game.class),
                new GLESGraphics(new EngineCanvas(Emulator.start()), Image.createImage(8, 8).getGraphics()));
    }

    /**
     * Data whose every file is the given bytes.
     */
    private static Data file(final ByteBuffer bytes) {
        return new Data(Game.class) {
            public InputStream openStream(String fileName) {
                return new ByteArrayInputStream(bytes.array());
            }
        };
    }

    /**
     * A mesh file with its vertices in full, all zero.
     */
    private static Data mesh(int version, int vertexCount) {
        // Layout: a version byte, then the count as a big-endian short, then 8 bytes per vertex,
        // so 6 vertices make 3 + 48 = 51 bytes. A negative count still writes its short but gets
        // no vertex room.
        return file(ByteBuffer.allocate(3 + 8 * Math.max(vertexCount, 0)).put((byte) version).putShort((short) vertexCount));
    }

    private static Data texture(int version, int width, int height) {
        // Same idea with two shorts and 4 bytes per pixel: 16x8 makes 5 + 512 = 517 bytes, while
        // -8x8 gives -64, which clamps to 0 and leaves only the 5-byte header.
        return file(ByteBuffer.allocate(5 + 4 * Math.max(width * height, 0)).put((byte) version).putShort((short) width).putShort((short) height));
    }

    @Test
    public void loadsMeshIntoTheRunningRenderer() throws IOException {
        Mesh mesh = mesh(100, 6).loadMesh("mesh.bin");

        assertTrue(mesh instanceof GLESMesh);
        assertEquals(6, mesh.getIndexCount());
        assertEquals(2, mesh.getTriangleCount());
    }

    @Test
    public void refusesBadMeshes() {
        // A wrong version, a count of -1 and a count of 16385 each fail with IOException; 16385
        // still fits in a short, so it is a real count and not a wrapped one.
        assertThrows(IOException.class, () -> mesh(101, 6).loadMesh("mesh.bin"));
        assertThrows(IOException.class, () -> mesh(100, -1).loadMesh("mesh.bin"));
        assertThrows(IOException.class, () -> mesh(100, 16385).loadMesh("mesh.bin"));
    }

    @Test
    public void loadsTexturesAndRefusesBadOnes() throws IOException {
        Texture texture = texture(101, 16, 8).loadTexture("texture.bin");
        assertEquals(16, texture.getWidth());
        assertEquals(8, texture.getHeight());

        // Texture errors come out as IllegalStateException, not the IOException that meshes use,
        // and textures expect version 101 where meshes expect 100.
        assertThrows(IllegalStateException.class, () -> texture(100, 8, 8).loadTexture("texture.bin"));
        assertThrows(IllegalStateException.class, () -> texture(101, -8, 8).loadTexture("texture.bin"));
    }
}
