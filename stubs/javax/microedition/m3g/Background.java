// Stand-in for JSR-184 (M3G): keeps the clear colour that Graphics3D.clear fills with.
package javax.microedition.m3g;

public class Background {
    int color;
    boolean colorClear;

    public void setColor(int ARGB) {
        color = ARGB;
    }

    public void setColorClearEnable(boolean enable) {
        colorClear = enable;
    }

    public void setDepthClearEnable(boolean enable) {
    }
}
