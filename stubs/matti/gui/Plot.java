// Stand-in for the matti framework (not served by any registry): a component that plots values
// over an x and a y range.
package matti.gui;

import matti.core.MouseEvent;
import matti.core.Point;

public class Plot extends Component {
    private double xFrom, xTo, yFrom, yTo;

    protected Plot(Component parent) {
        super(parent);
    }

    /**
     * The click in pixels inside the plot, origin top-left.
     */
    public Point toPoint(MouseEvent e) {
        return new Point(e.x, e.y);
    }

    public void setXRange(double from, double to) {
        xFrom = from;
        xTo = to;
    }

    public void setYRange(double from, double to) {
        yFrom = from;
        yTo = to;
    }
}
