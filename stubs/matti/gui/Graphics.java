// Stand-in for the matti framework (not served by any registry): drawing, handed on to Java 2D.
package matti.gui;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

import matti.core.Point;
import matti.core.Rectangle;

public class Graphics {
    final Graphics2D g;
    private Font font;

    public Graphics(java.awt.Graphics g) {
        this.g = (Graphics2D) g;
        this.g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void setColor(Color color) {
        g.setColor(color);
    }

    public void fillRect(Rectangle r) {
        g.fillRect(r.x, r.y, r.width, r.height);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void setFont(Font font) {
        this.font = font;
        g.setFont(font);
    }

    /**
     * The font last set here; the stand-in's controls take it from the applet's graphics context.
     */
    public Font getFont() {
        return font;
    }

    public int getFontHeight() {
        return g.getFontMetrics().getHeight();
    }

    public int stringWidth(String text) {
        return g.getFontMetrics().stringWidth(text);
    }

    public void drawRect(int x, int y, int width, int height, boolean filled) {
        if (filled) {
            g.fillRect(x, y, width, height);
        } else {
            g.drawRect(x, y, width, height);
        }
    }

    public void drawString(String text, Point p) {
        g.drawString(text, p.x, p.y);
    }
}
