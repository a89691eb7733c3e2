/*
 * Abstract texture with size, memory-use query, wrap and filter settings, and pixel upload; the
 * constants are what setWrapMode and setFilter accept.
 */
package com.elrorex.engine;

public interface Texture {
    public static final int WRAP_CLAMP = 0;
    public static final int WRAP_REPEAT = 1;

    public static final int FILTER_NEAREST = 0;
    public static final int FILTER_LINEAR = 1;

    int getMemoryUsage();

    int getWidth();
    int getHeight();

    void setWrapMode(int wrapMode);
    void setFilter(int filter);

    /**
     * Pixels are ints, which GLESTexture reorders into bytes per channel.
     */
    void upload(int[] pixels, int width, int height);
}
