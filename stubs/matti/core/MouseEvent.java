// Stand-in for the matti framework (not served by any registry): a user's click, in pixels of the
// clicked component, origin top-left.
package matti.core;

public class MouseEvent {
    public final int x, y;

    public MouseEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
