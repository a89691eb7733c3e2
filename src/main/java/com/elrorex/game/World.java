/*
 * Loads a level's textures and meshes from a binary resource, moves the engine camera from input
 * in free mode, and draws each mesh. load reads /data/<level>.dat through loadGeometry, which
 * fills the texture and object arrays that draw later indexes into. Both update and draw depend on
 * load having succeeded.
 */
package com.elrorex.game;

import com.elrorex.engine.Engine;
import com.elrorex.engine.Graphics3D;
import com.elrorex.engine.MathUtils;
import com.elrorex.engine.Texture;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class World {
    private GameObject[] worldMeshes;
    private Texture[] textures;

    public static class Mesh {
        public String Name;

        public Mesh(String name, short[] verts, short[] texCoords) {

        }
    }

    public static class GameObject {
        public String Name;
        public com.elrorex.engine.Mesh Mesh;
        public int Texture;

        /**
         * texture is an index into the World's textures array. UVs are scaled with a texture size
         * of 64.
         */
        public GameObject(String name, int texture, short[] verts, short[] texCoords) {
            this.Name = name;
            this.Texture = texture;
            this.Mesh = Engine.Current.Graphics.createMesh();
            this.Mesh.upload(verts, texCoords, 64);
        }
    }

    private boolean freeMode = true;
    private Texture tex;

    private String readString(DataInputStream in) throws IOException {
        // The length is a signed byte followed by two-byte chars, so names hold 0 to 127
        // characters.
        byte len = in.readByte();
        StringBuffer name = new StringBuffer(len);

        for(int j = 0; j < len; j++)
            name.append(in.readChar());

        return name.toString();
    }

    /**
     * The layout is a version byte (100), a mesh count short and a texture count byte, then the
     * texture names. Each mesh follows as a texture index byte, a vertex count int and five shorts
     * per vertex: x, y, z, u, v.
     */
    private void loadGeometry(DataInputStream in) throws IOException {
        final int VERSION = 100;

        System.out.println("Loading geometry data");

        if (in.readByte() != VERSION)
            throw new IllegalStateException("Level version differs from supported format");

        worldMeshes = new GameObject[in.readShort()];
        textures = new Texture[in.readByte()];

        for(int i = 0; i < textures.length; i++) {
            String name = readString(in);

            // A name such as wall loads wall.tex.
            textures[i] = Engine.Current.Data.loadTexture(name + ".tex");
        }

        for (int i = 0; i < worldMeshes.length; i++) {
            int texture = in.readByte();
            int vertLength = in.readInt();

            // A vertex count of 6 gives 18 position shorts and 12 uv shorts.
            short[] vertices = new short[vertLength * 3];
            short[] uvs = new short[vertLength * 2];

            for(int j = 0; j < vertLength; j++) {
                vertices[j * 3] = in.readShort();
                vertices[j * 3 + 1] = in.readShort();
                vertices[j * 3 + 2] = in.readShort();
                uvs[j * 2] = in.readShort();
                uvs[j * 2 + 1] = in.readShort();
            }

            worldMeshes[i] = new GameObject("", texture, vertices, uvs);
        }
    }

    public void load(String level) throws IOException {
        InputStream stream = this.getClass().getResourceAsStream("/data/" + level + ".dat");
        DataInputStream in = new DataInputStream(stream);

        try {
            loadGeometry(in);
        } finally {
            in.close();
        }
    }

    public void update() {
        if (freeMode) {
            Graphics3D.Camera camera = Engine.Current.Graphics.camera;
            // RY is in degrees. At 0 the forward vector is (0, 1), moving along +Z; at 90 it is
            // (-1, 0).
            float rotRadians = camera.RY * MathUtils.DEGTORAD;
            float fwX = -(float) Math.sin(rotRadians);
            float fwZ = (float) Math.cos(rotRadians);


            float velHoriz = Engine.Current.Input.getAxis(false);
            float velVert = Engine.Current.Input.getAxis(true);

            // The vertical axis moves the camera along its heading and the horizontal axis turns
            // it. Each update adds the raw axis value, so speed follows the update rate.
            camera.X += velVert * fwX;
            camera.Z += velVert * fwZ;
            camera.RY += velHoriz;
        }

    }

    public void draw() {
        for(int i = 0; i < worldMeshes.length; i++)
            Engine.Current.Graphics.drawMesh(worldMeshes[i].Mesh, textures[worldMeshes[i].Texture], 0, -3, 0, 0, 0, 0);
    }
}
