// Stand-in for JSR-184 (M3G): the modes are taken and not used.
package javax.microedition.m3g;

public class PolygonMode {
    public static final int CULL_NONE = 162;
    public static final int WINDING_CW = 169;

    public void setCulling(int mode) {
    }

    public void setWinding(int mode) {
    }

    public void setPerspectiveCorrectionEnable(boolean enable) {
    }
}
