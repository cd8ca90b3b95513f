// Stand-in for the matti framework (not served by any registry): a graph, a plot inside a parent
// component.
package matti.graph;

import matti.gui.Component;
import matti.gui.Plot;

public class Graph extends Plot {
    public Graph(Component parent) {
        super(parent);
    }
}
