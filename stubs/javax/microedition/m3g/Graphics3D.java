// Stand-in for JSR-184 (M3G), which no registry serves: it draws no triangles; a colour clear
// fills the bound lcdui Graphics.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {
    private static Graphics3D instance;

    private Graphics target;

    public static Graphics3D getInstance() {
        if (instance == null)
            instance = new Graphics3D();

        return instance;
    }

    public void bindTarget(Object target) {
        this.target = (Graphics)target;
    }

    public void releaseTarget() {
        target = null;
    }

    public void setCamera(Camera camera, Transform transform) {
    }

    public void clear(Background background) {
        if (background.colorClear) {
            target.setColor(background.color);
            target.fillRect(target.getClipX(), target.getClipY(), target.getClipWidth(), target.getClipHeight());
        }
    }

    public void render(VertexBuffer vertices, IndexBuffer triangles, Appearance appearance, Transform transform) {
    }
}
