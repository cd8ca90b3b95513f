/*
 * Writes the chart as XML: a BarChartApplet root holding one BarChartWorkspace element whose
 * attributes carry the title, rows, columns and display type, plus one Column child per shown bar
 * with its amount and label. The title and labels go through XmlEncoder before being placed in
 * single-quoted attributes. The attribute names and mode strings match those BarChartLoader reads
 * back.
 */
package nlvm.barchart;

import matti.gui.MApplet;
import matti.xml.XmlAppletSaver;
import matti.xml.XmlEncoder;

/**
 * This class saves the BarChart data to an XML file.
 */
public class BarChartSaver extends XmlAppletSaver {
    private BarChartApplet applet;
    private BarChartPanel chart;

    /**
     * Saves the data of the applet, to an external XML file.
     */
    public void write() {
        writeLine("<?xml version='1.0'?>");
        writeLine("<BarChartApplet>");
        saveWorkspace();
        writeLine("</BarChartApplet>");
    }

    /**
     * Saves the bar chart workspace data.
     */
    private final void saveWorkspace() {
        String title = XmlEncoder.encode(chart.getTitle());
        int rows = chart.getRowCount();
        int columns = chart.getColumnCount();
        int displayType = chart.getDisplayMode();
        String disp_type;
        // Any mode other than standard or totals is written as percentages.
        if (displayType ==
                BarChartGraph.MODE_STANDARD) {
            disp_type = "standard";
        } else if (displayType ==
                BarChartGraph.MODE_TOTALS) {
            disp_type = "totals";
        } else {
            disp_type = "percentages";
        } // if
        int[] values = chart.getValues();
        String[] labels = chart.getColumnLabels();
        writeLine(" <BarChartWorkspace title='" + title + "' rows='" + rows
                + "' columns='" + columns + "' display_type='" + disp_type + "'>");
        // Only the shown columns are written; the label array has exactly that length.
        for (int i = 0; i < columns; i++) {
            String label = XmlEncoder.encode(labels[i]);
            writeLine("  <Column amount='" + values[i] + "' label='" + label + "' />");
        } // for
        writeLine(" </BarChartWorkspace>");
    }

    public BarChartSaver(MApplet applet) {
        super(applet);
        // The applet must be a BarChartApplet whose chart already exists, since the chart
        // reference is taken once here.
        this.applet = (BarChartApplet) applet;
        chart = this.applet.getChart();
    }
}
