// Stand-in for the matti framework (not served by any registry): a point in pixels, on AWT's.
package matti.core;

public class Point extends java.awt.Point {
    public Point(int x, int y) {
        super(x, y);
    }
}
