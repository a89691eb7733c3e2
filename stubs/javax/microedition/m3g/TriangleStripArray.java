// Stand-in for JSR-184 (M3G): the strips are taken and not used.
package javax.microedition.m3g;

public class TriangleStripArray extends IndexBuffer {
    public TriangleStripArray(int firstIndex, int[] stripLengths) {
    }
}
