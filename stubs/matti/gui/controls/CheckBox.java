// Stand-in for the matti framework (not served by any registry): a check box that a click
// selects, in the font of the applet's graphics context when it was made.
package matti.gui.controls;

import java.util.ArrayList;
import java.util.List;

import matti.core.MouseEvent;
import matti.core.Point;
import matti.core.Rectangle;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Font;
import matti.gui.Graphics;
import matti.gui.MApplet;

public class CheckBox extends Component {
    private static final int BOX = 12;
    private static final int GAP = 4;
    private final String text;
    private final Font font;
    private final Rectangle preferredSize;
    private final List<CheckBoxListener> listeners = new ArrayList<>();
    private boolean selected;

    public CheckBox(MApplet applet, String text) {
        super(applet);
        this.text = text;
        Graphics context = applet.getGraphicsContext();
        font = context.getFont();
        preferredSize = new Rectangle(0, 0, BOX + GAP + context.stringWidth(text),
                context.getFontHeight());
    }

    public Rectangle getPreferredSize() {
        return preferredSize;
    }

    public void addCheckBoxListener(CheckBoxListener listener) {
        listeners.add(listener);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    public boolean isSelected() {
        return selected;
    }

    public void handleClick(MouseEvent e) {
        setSelected(true);
        for (CheckBoxListener listener : listeners) {
            listener.onRadioSelected(this);
        }
    }

    public void draw(Graphics g) {
        int top = (height - BOX) / 2;
        g.setColor(Color.WHITE);
        g.drawRect(0, top, BOX, BOX, true);
        g.setColor(Color.BLACK);
        g.drawRect(0, top, BOX, BOX, false);
        if (selected) {
            g.drawLine(2, top + 6, 5, top + 9);
            g.drawLine(5, top + 9, 10, top + 2);
        }
        g.setFont(font);
        g.drawString(text, new Point(BOX + GAP, height / 2 + g.getFontHeight() / 3));
    }
}
