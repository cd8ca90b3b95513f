// Stand-in for the matti framework (not served by any registry): a font, on AWT's; style 0 is
// plain, 1 bold.
package matti.gui;

public class Font extends java.awt.Font {
    public Font(String name, int style, int size) {
        super(name, style, size);
    }
}
