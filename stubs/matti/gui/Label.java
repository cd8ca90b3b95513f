// Stand-in for the matti framework (not served by any registry): a line of text on the applet.
package matti.gui;

import matti.core.Point;

public class Label extends Component {
    private Font font;
    private String text = "";

    public Label(MApplet applet) {
        super(applet);
    }

    public void setFont(Font font) {
        this.font = font;
        repaint();
    }

    /**
     * The framework's look for labels: black text.
     */
    public void applyLabelStyle() {
        peer.setForeground(Color.BLACK);
    }

    /**
     * Shows the text with {p0} replaced by the value.
     */
    public void setText(String text, int value) {
        this.text = getApplet().formatText(text, value);
        repaint();
    }

    public void draw(Graphics g) {
        g.setFont(font);
        g.g.setColor(peer.getForeground());
        g.drawString(text, new Point(0, height / 2 + g.getFontHeight() / 3));
    }
}
