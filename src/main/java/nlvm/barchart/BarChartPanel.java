/*
 * Lays out the chart area: a centred title field at the top, the bar graph below it, and a row of
 * editable column label fields under the graph. In standard mode a strip on the left shows row
 * numbers. The panel owns the BarChartGraph and passes counts and modes on to it; setColumnCount
 * and setDisplayMode re-run layoutComponents because the graph width and the label slots depend on
 * both. All MAX_BARS label fields are created up front in setupComponent, and those beyond
 * columnCount are hidden and moved out of view rather than removed, so their text is kept.
 * setupComponent must run before the other methods, since it creates the title, graph and labels.
 */
package nlvm.barchart;

import matti.core.Point;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Cursor;
import matti.gui.Font;
import matti.gui.Graphics;
import matti.gui.MApplet;

/**
 * The Panel of the BarChart which includes the graph, axis and labels.
 */
public class BarChartPanel extends Component {
    private static final int SPACING = 5;
    private static final int TOOLBAR_HEIGHT = 30;
    private static final int AXIS_WIDTH = 25;
    private static final int LABEL_HEIGHT = 30;
    /**
     * Used to look up the default title text and to format the default column labels.
     */
    MApplet applet;
    private matti.text.TextField titleField;
    private String defaultTitle = "Chart Title";
    BarChartGraph barGraph;
    private int maxColumns = BarChartGraph.MAX_BARS;
    private int labelWidth = 20;
    private int columnCount = 7;
    private int rowCount = 5;
    private matti.text.TextField[] columnLabels =
            new matti.text.TextField[maxColumns];
    private Font titleFont = new Font
            ("Serif", 1, 14);

    public void draw(Graphics g) {
        super.draw(g);
        // Row numbers along the vertical axis
        if (barGraph.getDisplayMode() ==
                BarChartGraph.MODE_STANDARD) {
            // The row numbers are spaced over the area below the title, leaving out the toolbar
            // height at the bottom.
            int y = AXIS_WIDTH + SPACING;
            int h = super.height - (y + SPACING + TOOLBAR_HEIGHT);
            Point stringPoint = new Point(SPACING, 0);
            g.setFont(titleFont);
            g.setColor(Color.BLACK);
            int letterHeight = g.getFontHeight();
            // The step keeps the axis readable; for example, 10 rows give a step of 3, so only 9,
            // 6 and 3 are drawn.
            int labelStep = 2;
            if (rowCount < 6) {
                labelStep = 1;
            } else if (rowCount < 9) {
                labelStep = 2;
            } else if (rowCount < 12) {
                labelStep = 3;
            } else if (rowCount < 15) {
                labelStep = 4;
            } else {
                labelStep = 5;
            } // if
            for (int z = 0; z < rowCount; z++) {
                // Rows are numbered from the top down, so z = 0 carries rowCount; a step of 1
                // labels every row.
                if (labelStep != 1 && (rowCount - z) % labelStep != 0)
                    continue;
                // The top number moves down a full letter height so it stays inside the panel; the
                // others move down half a letter to centre on their line.
                stringPoint.y = (z == 0 ?
                        y + z * h / rowCount + letterHeight :
                        y + z * h / rowCount + letterHeight / 2);
                g.drawString(String.valueOf(rowCount - z), stringPoint);
            }
        }
    }

    public int[] getValues() {
        return barGraph.getValues();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getDisplayMode() {
        return barGraph.getDisplayMode();
    }

    public String[] getColumnLabels() {
        String[] result = new String[columnCount];
        // Reads only the shown labels; hidden fields are left out of the result.
        for (int z = columnCount - 1; z >= 0; z--) {
            result[z] = columnLabels[z].getText();
        }
        return result;
    }

    public int getHighestValue() {
        return barGraph.getHighestValue();
    }

    public int getRowCount() {
        return rowCount;
    }

    public String getTitle() {
        return titleField.getText();
    }

    private final void layoutComponents() {
        int titleWidth = 300;
        final int TITLE_H = TOOLBAR_HEIGHT;
        int x = (super.width - titleWidth) / 2;
        int y = 0;
        titleField.setBounds(x, y, titleWidth, TITLE_H);
        y = y + (SPACING + TITLE_H);
        int h = super.height - y -
                (SPACING + LABEL_HEIGHT);
        int w = 0;
        // The axis strip is reserved only in standard mode, the one mode where draw adds row
        // numbers.
        if (barGraph.getDisplayMode() ==
                BarChartGraph.MODE_STANDARD) {
            x = AXIS_WIDTH;
            w = super.width - x;
        } else {
            x = 0;
            w = super.width;
        }
        barGraph.setBounds(x, y, w, h);
        y = y + (SPACING + h);
        // Slot width is rounded down, while each label starts at its exact scaled x.
        int slot = w / columnCount;
        for (int z = maxColumns - 1; z >= 0; z--) {
            columnLabels[z].setLive(true);

            columnLabels[z].setVisible
                    (z < columnCount);
            if (z < columnCount) {
                // w 575 and 7 columns put label 1 at x + 82.
                columnLabels[z].setLocation(new Point
                        (x + z * w / columnCount, y));
                columnLabels[z].setSize(slot, LABEL_HEIGHT);
                columnLabels[z].setLive(false);
            } else {
                columnLabels[z].setSize(1, 1);
                // move out of view
                columnLabels[z].setLocation
                        (new Point(super.width, super.height));
            } // if
        } // for
        // Re-apply the label texts once the labels are laid out
        for (int z = columnCount - 1; z >= 0; z--) {
            if (super.isLive()) {
                columnLabels[z].setText
                        (columnLabels[z].getText());
            }
        }
    }

    /**
     * Clears every bar and resets the title and the shown labels to their defaults; hidden labels
     * keep their text. Focus then moves to the first label.
     */
    public void resetChart() {
        barGraph.clearValues();
        titleField.setText(applet.getText
                (defaultTitle));
        for (int z = 0; z < columnCount; z++) {
            String label = applet.formatText
                    ("Label {p0}",
                            z + 1);
            columnLabels[z].setText(label);
        }
        columnLabels[0].requestFocus();
    }

    /**
     * The index must be below MAX_BARS; nothing is repainted here.
     */
    public void setColumn
            (int index, int amount, String label) {
        columnLabels[index].setText(label);
        barGraph.setValue(index, amount);
    }

    /**
     * Columns must be at least 1 and at most MAX_BARS, since the layout divides by the count and
     * indexes the label array with it.
     */
    public void setColumnCount(int columns) {
        columnCount = columns;
        barGraph.setBarCount(columns);
        this.layoutComponents();
    }

    public void setDisplayMode(int mode) {
        barGraph.setDisplayMode(mode);
        this.layoutComponents();
        // Always refresh
        super.repaint();
    }

    /**
     * Only the vertical scale changes, so no relayout is needed; setMaxValue clamps taller bars
     * and repaints.
     */
    public void setRowCount(int rows) {
        rowCount = rows;
        barGraph.setMaxValue(rows);
    }

    public void setTitle(String title) {
        titleField.setText(title);
    }

    public void setupComponent() {
        super.setCursor(Cursor.DEFAULT);
        String text = applet.getText
                (defaultTitle);
        titleField = new matti.text.TextField(this, text);
        titleField.applyFieldStyle();
        titleField.setAlignment(3);
        // Setup graph
        barGraph = new BarChartGraph
                (this, columnCount, rowCount);
        // Setup column labels
        for (int z = 0; z < maxColumns; z++) {
            String label =
                    applet.formatText("Label {p0}", z + 1);
            columnLabels[z] = new matti.text.TextField(this, label);
            columnLabels[z].setAlignment(5);
            columnLabels[z].applyFieldStyle();
        }
        // Layout runs last, because it positions the title, graph and labels created above.
        this.layoutComponents();
    }

    public BarChartPanel(MApplet applet) {
        super(applet);
        this.applet = applet;
    }

    public BarChartPanel(Component parent) {
        super(parent);
        this.applet = parent.getApplet();
    }
}
