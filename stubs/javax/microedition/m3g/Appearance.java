// Stand-in for JSR-184 (M3G): the polygon mode and textures are taken and not used.
package javax.microedition.m3g;

public class Appearance {
    public void setPolygonMode(PolygonMode polygonMode) {
    }

    public void setTexture(int index, Texture2D texture) {
    }
}
