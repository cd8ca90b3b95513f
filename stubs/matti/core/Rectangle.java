// Stand-in for the matti framework (not served by any registry): a rectangle in pixels.
package matti.core;

public class Rectangle {
    public final int x, y, width, height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }
}
