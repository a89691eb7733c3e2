/*
 * Wraps engine mesh data as M3G vertex and index buffers, treating every three consecutive
 * vertices as one separate triangle.
 */
package com.elrorex.engine.mobile.graphics.M3G;

import com.elrorex.engine.Mesh;

import javax.microedition.m3g.IndexBuffer;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

public class M3GMesh implements Mesh {
    VertexBuffer VertexBuffer;
    IndexBuffer IndexBuffer;
    private int vertexCount;

    @Override
    public int getTriangleCount() {
        return vertexCount / 3;
    }

    @Override
    public int getIndexCount() {
        return vertexCount;
    }

    /**
     * positions holds x, y, z and uvs holds u, v for each vertex. A position of 255 maps to 1.0
     * unit, and a uv equal to textureSize maps to 1.0, so with a size of 64 a uv of 32 becomes
     * 0.5.
     */
    public void upload(short[] positions, short[] uvs, int textureSize) {
        vertexCount = positions.length / 3;
        VertexArray posArray = new VertexArray(vertexCount, 3, 2);
        VertexArray uvArray = new VertexArray(vertexCount, 2, 2);

        posArray.set(0, vertexCount, positions);
        uvArray.set(0, vertexCount, uvs);

        this.VertexBuffer = new VertexBuffer();
        this.VertexBuffer.setPositions(posArray, 1.0f / 255.0f, null);

        this.VertexBuffer.setTexCoords(0, uvArray, 1.0f / textureSize, null);

        int[] indices = new int[vertexCount];
        // For example, 18 position shorts give 6 vertices and lengths {3, 3}, which form strips
        // over vertices 0-2 and 3-5.
        int[] indexLength = new int[vertexCount / 3];

        for(short i = 0; i < indexLength.length; i++) {
            indices[i * 3] = i * 3;
            indices[i * 3 + 1] = i * 3 + 1;
            indices[i * 3 + 2] = i * 3 + 2;

            indexLength[i] = 3;
        }

        // Each strip holds exactly one triangle, using implicit sequential indices
        this.IndexBuffer = new TriangleStripArray(0, indexLength);
    }
}
