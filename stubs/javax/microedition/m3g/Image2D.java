// Stand-in for JSR-184 (M3G): keeps the size of the lcdui Image it is made from.
package javax.microedition.m3g;

import javax.microedition.lcdui.Image;

public class Image2D {
    public static final int RGBA = 100;

    private int width, height;

    public Image2D(int format, Object image) {
        width = ((Image)image).getWidth();
        height = ((Image)image).getHeight();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
