// Stand-in for the matti framework (not served by any registry): a small up/down control; a click
// on its upper half steps up, on its lower half down, within the range.
package matti.gui.controls;

import java.util.ArrayList;
import java.util.List;

import matti.core.MouseEvent;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Graphics;
import matti.gui.MApplet;

public class Spinner extends Component {
    private final List<SpinnerListener> listeners = new ArrayList<>();
    private int min;
    private int max;
    private int value;

    public Spinner(MApplet applet) {
        super(applet);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void addSpinnerListener(SpinnerListener listener) {
        listeners.add(listener);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void handleClick(MouseEvent e) {
        int next = value + (e.y < height / 2 ? 1 : -1);
        if (next >= min && next <= max) {
            value = next;
            for (SpinnerListener listener : listeners) {
                listener.onSpinnerChanged(this);
            }
        }
    }

    /**
     * Two halves, an arrow up over an arrow down.
     */
    public void draw(Graphics g) {
        super.draw(g);
        g.setColor(Color.BLACK);
        g.drawRect(0, 0, width - 1, height - 1, false);
        g.drawLine(0, height / 2, width, height / 2);
        for (int i = 0; i < 5; i++) {
            g.drawLine(width / 2 - i, height / 4 - 2 + i, width / 2 + i, height / 4 - 2 + i);
            g.drawLine(width / 2 - i, height * 3 / 4 + 2 - i, width / 2 + i,
                    height * 3 / 4 + 2 - i);
        }
    }
}
