package nlvm.barchart;

import matti.gui.MApplet;
import matti.xml.Element;
import matti.xml.ElementIterator;
import matti.xml.XmlAppletLoader;
import matti.xml.XmlDecoder;

/**
 * This class loads (parses) bar chart data from an XML file.
 */
public class BarChartLoader extends XmlAppletLoader {
    private BarChartApplet applet;
    private BarChartPanel chart;

    /**
     * Loads (parses) a <code>BarChartApplet</code> XML file.
     */
    protected void loadDocument() {
        // Check for the root...
        Element root = getRootElement("BarChartApplet");
        // With no matching root or workspace the chart is left exactly as it was.
        if (root == null) return;
        // Load the workspace...
        Element workspace = root.
                getChild("BarChartWorkspace");
        if (workspace == null) return;
        loadWorkspace(workspace);
        chart.repaint();
    }

    public void reset() {
        // The same 5 rows, 7 columns and standard mode that loadWorkspace uses for missing
        // attributes.
        applet.applySettings(5, 7,
                BarChartGraph.MODE_STANDARD);
        chart.repaint();
    }

    /**
     * Loads the bar chart workspace data.
     *
     * @param root The root of the xml tree which contains the
     *             bar chart workspace data.
     */
    private final void loadWorkspace(Element root) {
        // Columns fill slots 0, 1, 2... in document order; the panel holds at most MAX_BARS (12)
        // slots.
        int index = 0;
        // first of all get graph columns
        ElementIterator columns = root.getChildren("Column");
        while (columns.hasNext()) {
            Element column = columns.next();
            String label =
                    XmlDecoder.decode(column.getAttribute("label", ""));
            int amount = column.getIntAttribute("amount", 0);
            // Values are set before applySettings, so the row count then clamps them and the
            // column count zeroes slots past it.
            chart.setColumn(index++, amount, label);
        }
        // then the chart settings
        String title =
                XmlDecoder.decode(root.getAttribute("title", ""));
        int rows = root.getIntAttribute("rows", 5);
        int columns_ = root.getIntAttribute("columns", 7);
        String disp_type =
                root.getAttribute("display_type", "standard");
        // An unknown display_type loads as standard.
        int dispType = BarChartGraph.MODE_STANDARD;
        if ("standard".equals(disp_type)) {
            dispType = BarChartGraph.MODE_STANDARD;
        } else if ("totals".equals(disp_type)) {
            dispType = BarChartGraph.MODE_TOTALS;
        } else if ("percentages".equals(disp_type)) {
            dispType = BarChartGraph.MODE_PERCENTAGES;
        } // if
        chart.setTitle(title);
        // Applied after the columns so the mode switch recomputes percentages from the loaded
        // values.
        applet.applySettings(rows, columns_, dispType);
    }

    /**
     * Initialized the class.
     *
     * @param applet the applet whose data is to be parsed.
     */
    public BarChartLoader(MApplet applet) {
        super(applet);
        this.applet = (BarChartApplet) applet;
        chart = this.applet.getChart();
    }
}
