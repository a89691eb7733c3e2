/*
 * Holds a mesh as two native-order direct float buffers, positions and UVs, for
 * GLESGraphics.drawMesh to point GL at. upload converts the loader's short arrays into these
 * buffers and sets the vertex count the draw call uses.
 */
package com.elrorex.engine.mobile.graphics.GLES;

import com.elrorex.engine.Mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL11;

public class GLESMesh implements Mesh {
    public static final int VERTEX_SIZE = 20;

    /**
     * One-slot array that receives generated GL names; GLESTexture uses it too.
     */
    static int[] tmpBuf = new int[1];

    private GLESGraphics owner;
    private GL11 context;

    ByteBuffer Vertices;
    ByteBuffer UVs;

    private int vertexCount;

    public GLESMesh(GLESGraphics owner) {
        this.owner = owner;
        context = this.owner.Context;

        // The generated buffer name lands in tmpBuf and is not kept by the mesh.
        context.glGenBuffers(1, tmpBuf, 0);
    }

    public int getTriangleCount() {
        // Three vertices per triangle, so 300 vertices give 100 triangles.
        return vertexCount / 3;
    }

    public int getIndexCount() {
        return vertexCount;
    }

    @Override
    public void upload(short[] positions, short[] uvs, int uvSize) {
        final int SCALE = 255;
        // Three shorts per vertex, so a 300-long positions array gives 100 vertices.
        vertexCount = positions.length / 3;

        // Floats take 4 bytes, so 100 vertices need 1200 bytes of positions and 800 of UVs; GL
        // reads them in the native byte order.
        Vertices = ByteBuffer.allocateDirect(vertexCount * 3 * 4).order(ByteOrder.nativeOrder());
        UVs = ByteBuffer.allocateDirect(vertexCount * 2 * 4).order(ByteOrder.nativeOrder());

        for (int i = 0; i < vertexCount; i++) {
            // Positions are scaled by 1/255, so a stored 510 becomes 2.0.
            Vertices.putFloat((float)positions[i * 3] / SCALE);
            Vertices.putFloat((float)positions[i * 3 + 1] / SCALE);
            Vertices.putFloat((float)positions[i * 3 + 2] / SCALE);

            // UVs are divided by uvSize, so with 64 a stored 16 becomes 0.25.
            UVs.putFloat((float)uvs[i * 2] / uvSize);
            UVs.putFloat((float)uvs[i * 2 + 1] / uvSize);
        }

        // Putting floats advances the position, and rewinding makes GL read from the first vertex.
        Vertices.rewind();
        UVs.rewind();
    }
}
