package com.elrorex.engine.mobile.graphics.M3G;

import com.elrorex.engine.Texture;

import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Texture2D;

/**
 * Handle stays null until upload, so the size, wrap and filter methods throw NullPointerException
 * before it.
 */
public class M3GTexture implements Texture {
    Texture2D Handle;
    private int memoryUsage;

    public M3GTexture() {

    }

    @Override
    public int getMemoryUsage() {
        return memoryUsage;
    }

    @Override
    public int getWidth() {
        return Handle.getImage().getWidth();
    }

    @Override
    public int getHeight() {
        return Handle.getImage().getHeight();
    }

    @Override
    public void setWrapMode(int wrap) {
        // WRAP_CLAMP selects clamp; any other value selects repeat.
        int wMode = wrap == WRAP_CLAMP ? Texture2D.WRAP_CLAMP : Texture2D.WRAP_REPEAT;
        Handle.setWrapping(wMode, wMode);
    }

    @Override
    public void setFilter(int filter) {
        // Only the base mip level is sampled; FILTER_LINEAR is linear and any other value is
        // nearest.
        Handle.setFiltering(Texture2D.FILTER_BASE_LEVEL, filter == FILTER_LINEAR ? Texture2D.FILTER_LINEAR : Texture2D.FILTER_NEAREST);
    }

    @Override
    public void upload(int[] pixels, int width, int height) {
        if(pixels == null)
            throw new IllegalArgumentException("Attempt to upload illegal texture");

        // Pixels are read as ARGB with alpha kept, and M3G requires power-of-two width and height.
        Image image = Image.createRGBImage(pixels, width, height, true);
        Image2D image2d = new Image2D(Image2D.RGBA, image);

        Handle = new Texture2D(image2d);
        // 4 bytes a pixel, as GLESTexture counts.
        memoryUsage = width * height * 4;
    }
}
