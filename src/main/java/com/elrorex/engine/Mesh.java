package com.elrorex.engine;

/**
 * 3D mesh access interface
 */
public interface Mesh {
    int getTriangleCount();
    int getIndexCount();

    /**
     * Positions hold three shorts per vertex and uvs two; uvSize is the divisor for UV values.
     */
    void upload(short[] positions, short[] uvs, int uvSize);
}
