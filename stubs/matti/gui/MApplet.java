// Stand-in for the matti framework (not served by any registry): the applet, a Swing panel that
// its host sizes; the components are placed on it in pixels.
package matti.gui;

import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class MApplet extends JPanel {
    public int width, height;
    private final Graphics graphicsContext =
            new Graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics());
    private boolean initialized;

    public MApplet() {
        super(null);
    }

    /**
     * Runs once, when the host first gives the applet its size.
     */
    protected void initialize() {
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        this.width = width;
        this.height = height;
        if (!initialized) {
            initialized = true;
            initialize();
        }
    }

    /**
     * A graphics context off screen, for measuring text.
     */
    public Graphics getGraphicsContext() {
        return graphicsContext;
    }

    /**
     * The text for the given key in the applet's language; there are no translations, so it is
     * the key itself.
     */
    public String getText(String key) {
        return key;
    }

    /**
     * The text for the pattern with {p0} replaced by the value.
     */
    public String formatText(String pattern, int value) {
        return getText(pattern).replace("{p0}", String.valueOf(value));
    }
}
