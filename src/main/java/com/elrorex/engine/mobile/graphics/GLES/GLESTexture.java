/*
 * Wraps one GL texture name with its size, memory use, and wrap and filter settings. The
 * constructor generates the name and sets defaults. GLESGraphics reads Handle and the filter
 * fields when binding. upload repacks ARGB ints into RGBA bytes and sends them to GL under this
 * name.
 */
package com.elrorex.engine.mobile.graphics.GLES;

import com.elrorex.engine.Texture;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL11;

public class GLESTexture implements Texture {
    private GLESGraphics owner;
    private GL11 context;
    int Handle, WrapMode, MinFilter, MagFilter;
    private int memUsage;
    private int width, height;

    public GLESTexture(GLESGraphics owner) {
        this.owner = owner;
        context = this.owner.Context;

        // The generated name arrives in the one-slot array shared with GLESMesh; 0 means GL gave
        // no name.
        context.glGenTextures(1, GLESMesh.tmpBuf, 0);
        Handle = GLESMesh.tmpBuf[0];

        if (Handle == 0)
            throw new IllegalStateException("glGenTextures failed");

        setWrapMode(WRAP_REPEAT);
        setFilter(FILTER_NEAREST);
    }

    @Override
    public int getMemoryUsage() {
        return memUsage;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setWrapMode(int wrap) {
        // Anything other than WRAP_CLAMP maps to GL_REPEAT.
        WrapMode = wrap == WRAP_CLAMP ? GL11.GL_CLAMP_TO_EDGE : GL11.GL_REPEAT;
    }

    @Override
    public void setFilter(int filter) {
        // Anything other than FILTER_LINEAR maps to GL_NEAREST, for both minification and
        // magnification.
        MinFilter = filter == FILTER_LINEAR ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        MagFilter = filter == FILTER_LINEAR ? GL11.GL_LINEAR : GL11.GL_NEAREST;
    }

    @Override
    public void upload(int[] pixels, int width, int height) {
        if (pixels == null || pixels.length == 0)
            throw new IllegalArgumentException("Attempt to upload empty texture");

        // Sides below 8 are rejected, so 4x16 fails while 8x8 passes.
        if (width < 8 || height < 8)
            throw new IllegalArgumentException("Attempt to upload texture with bad dimensions");

        this.width = width;
        this.height = height;

        // Four bytes per pixel, so a 64x64 texture reports 16384 bytes of memory use.
        ByteBuffer buf = ByteBuffer.allocateDirect(pixels.length * 4);
        memUsage = buf.capacity();

        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];

            // With pixel 0xFF112233 this gives r=0x33, g=0x22, b=0x11 and a=0xFF. The buffer then
            // gets 0x11, 0x22, 0x33, 0xFF, which GL reads as R, G, B, A, so the int's ARGB layout
            // becomes RGBA bytes.
            byte r = (byte)(pixel & 0xFF);
            byte g = (byte)((pixel & 0xFF00) >> 8);
            byte b = (byte)((pixel & 0xFF0000) >> 16);
            byte a = (byte)((pixel & 0xFF000000) >> 24);

            buf.put(b);
            buf.put(g);
            buf.put(r);
            buf.put(a);
        }

        buf.rewind();

        // Binding first makes glTexImage2D fill this texture's name rather than whatever was
        // bound.
        context.glBindTexture(GL11.GL_TEXTURE_2D, Handle);
        context.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
    }
}
