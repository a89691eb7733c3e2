// Stand-in for JSR-184 (M3G).
package javax.microedition.m3g;

public abstract class IndexBuffer {
}
