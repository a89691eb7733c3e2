/*
 * Loads game resources from the classpath under the data folder and turns the two binary formats
 * into engine meshes and textures. openStream resolves a name to a stream, and both loaders read
 * from it, check the header and copy the payload into arrays. They then hand those arrays to a
 * mesh or texture made by Engine.Current.Graphics, so the engine must be initialized before either
 * loader runs. Each loader closes its stream whether it succeeds or fails.
 */
package com.elrorex.engine;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Delivers access to application data
 */
public class Data {
    public static final String DATA_PATH = "/data/";

    /**
     * Resources are looked up relative to this class; EngineCanvas passes Game.class.
     */
    private Class gameClass;

    public Data(Class gameClass) {
        this.gameClass = gameClass;
    }

    /**
     * The path is absolute from the classpath root, so "level.bin" resolves to "/data/level.bin".
     * A missing resource comes back from getResourceAsStream as null and is turned into an
     * IOException here, so callers never get a null stream.
     */
    public InputStream openStream(String fileName) throws IOException {
        InputStream stream = gameClass.getResourceAsStream(DATA_PATH + fileName);

        if (stream == null)
            throw new IOException("Data file not found: " + DATA_PATH + fileName);

        return stream;
    }

    /**
     * Loads mesh from file
     */
    public Mesh loadMesh(String fileName) throws IOException {
        final int MAX_VERTS = 16384;

        DataInputStream inStream = new DataInputStream(openStream(fileName));

        try {
            byte version = inStream.readByte();
            // DataInputStream reads big-endian, and a short header is signed, so counts above
            // 32767 arrive negative and are rejected with the version check. A file that ends
            // early throws EOFException from any read.
            int vertexCount = inStream.readShort();

            if (version != 100 || vertexCount < 0)
                throw new IOException("Unknown mesh file format");

            // With at most 16384 vertices the arrays stay at most 49152 and 32768 shorts.
            if (vertexCount > MAX_VERTS)
                throw new IOException("Mesh vertex count has too much vertices" + String.valueOf(vertexCount));

            short[] positions = new short[vertexCount * 3];
            short[] uvs = new short[vertexCount * 2];

            // Each vertex takes 8 bytes on disk: three shorts for X, Y, Z, then two signed bytes
            // for U and V. Positions and UVs are interleaved in the file but split into separate
            // arrays here.
            for (int i = 0; i < vertexCount; i++) {
                positions[i * 3] = inStream.readShort();
                positions[i * 3 + 1] = inStream.readShort();
                positions[i * 3 + 2] = inStream.readShort();

                uvs[i * 2] = inStream.readByte();
                uvs[i * 2 + 1] = inStream.readByte();
            }

            // The UV divisor 64 is passed to upload, where GLESMesh turns a stored 32 into 0.5.
            Mesh ret = Engine.Current.Graphics.createMesh();
            ret.upload(positions, uvs, 64);

            return ret;
        } finally {
            // Runs on both success and exception, so a failed header check still releases the
            // resource stream.
            inStream.close();
        }
    }

    /**
     * Loads texture from file
     */
    public Texture loadTexture(String fileName) throws IOException {
        final int FILE_VERSION = 101;

        DataInputStream inStream = new DataInputStream(openStream(fileName));

        try {
            // Header is a version byte then width and height as signed shorts, all read before any
            // check. Failures here throw IllegalStateException, unlike the IOException from
            // loadMesh.
            byte version = inStream.readByte();
            short width = inStream.readShort();
            short height = inStream.readShort();

            if (version != FILE_VERSION)
                throw new IllegalStateException("Failed to load texture \"" + fileName + "\": Version not supported " + String.valueOf(version));

            if (width < 0 || height < 0)
                throw new IllegalStateException("Unable to load texture \"" + fileName +"\": Format error");

            // Pixels follow as width*height big-endian ints, so a 64x64 texture reads 4096 ints,
            // 16384 bytes.
            int[] pixels = new int[width * height];

            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = inStream.readInt();
            }

            // The texture is created only after all pixels are read, so a truncated file leaves no
            // texture behind.
            Texture ret = Engine.Current.Graphics.createTexture();
            ret.upload(pixels, width, height);

            return ret;
        } finally {
            inStream.close();
        }
    }
}
