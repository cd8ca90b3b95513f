// Stand-in for the matti framework (not served by any registry): a push button whose listeners
// hear the mouse press and the release.
package matti.gui.controls;

import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import matti.core.Point;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Graphics;
import matti.gui.MApplet;

public class PushButton extends Component implements Button {
    private final String text;
    private final List<PushButtonListener> listeners = new ArrayList<>();
    private boolean pressed;

    public PushButton(MApplet applet, String text) {
        super(applet);
        this.text = text;
        peer.addMouseListener(new MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) {
                setPressed(true);
                for (PushButtonListener listener : listeners) {
                    listener.buttonPressed(PushButton.this);
                }
            }

            public void mouseReleased(java.awt.event.MouseEvent e) {
                setPressed(false);
                for (PushButtonListener listener : listeners) {
                    listener.buttonReleased(PushButton.this);
                }
            }
        });
    }

    private void setPressed(boolean pressed) {
        this.pressed = pressed;
        repaint();
    }

    public void addPushButtonListener(PushButtonListener listener) {
        listeners.add(listener);
    }

    public void draw(Graphics g) {
        g.setColor(pressed ? Color.GRAY : new Color(220, 220, 220));
        g.drawRect(0, 0, width - 1, height - 1, true);
        g.setColor(Color.BLACK);
        g.drawRect(0, 0, width - 1, height - 1, false);
        g.drawString(text, new Point((width - g.stringWidth(text)) / 2,
                height / 2 + g.getFontHeight() / 3));
    }
}
