// Stand-in for the matti framework (not served by any registry): a mouse cursor, on AWT's.
package matti.gui;

public class Cursor extends java.awt.Cursor {
    public static final Cursor HAND = new Cursor(HAND_CURSOR);
    public static final Cursor DEFAULT = new Cursor(DEFAULT_CURSOR);

    private Cursor(int type) {
        super(type);
    }
}
