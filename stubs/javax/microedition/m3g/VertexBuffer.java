// Stand-in for JSR-184 (M3G): the arrays are taken and not used.
package javax.microedition.m3g;

public class VertexBuffer {
    public void setPositions(VertexArray positions, float scale, float[] bias) {
    }

    public void setTexCoords(int index, VertexArray texCoords, float scale, float[] bias) {
    }
}
