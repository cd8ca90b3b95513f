/*
 * Builds the bar chart screen: a chart panel across the top and, along the bottom, a columns
 * spinner and label, a rows spinner and label, three display mode check boxes and a Clear button.
 * The applet listens to its own controls. Spinner changes push new row or column counts into the
 * chart and update the labels. Box selections go through setDisplayMode, which clears the other
 * two boxes and passes the mode to the chart. Releasing Clear resets the chart. applySettings sets
 * every control and the chart from outside values in one call, and initialize must run before the
 * other methods because it creates the chart and all controls they use.
 */
package nlvm.barchart;

import matti.gui.Font;
import matti.gui.Label;
import matti.gui.MApplet;
import matti.gui.controls.Button;
import matti.gui.controls.CheckBox;
import matti.gui.controls.CheckBoxListener;
import matti.gui.controls.PushButton;
import matti.gui.controls.PushButtonListener;
import matti.gui.controls.Spinner;
import matti.gui.controls.SpinnerListener;

/**
 * This is the main class of the Bar Chart.
 */
public class BarChartApplet extends MApplet
        implements SpinnerListener, PushButtonListener, CheckBoxListener {
    /**
     * Gap in pixels kept between the applet edges and both the chart and the bottom row of
     * controls.
     */
    private int margin = 5;
    private BarChartPanel chart;
    private int defaultColumns = 7;
    private int defaultRows = 5;

    private Spinner rowsSpinner;
    private Label columnsLabel;
    private Spinner columnsSpinner;
    private Label rowsLabel;

    private CheckBox standardButton;
    private CheckBox percentagesButton;
    private CheckBox totalsButton;
    private PushButton clearButton;

    public void buttonPressed(Button c) {
    }

    /**
     * Only the Clear button acts, and only on release; the press handler above does nothing.
     */
    public void buttonReleased(Button c) {
        if (c == clearButton) {
            chart.resetChart();
        }
    }

    /**
     * Reports the check box state rather than asking the chart for its mode.
     */
    public boolean isPercentagesSelected() {
        return percentagesButton.isSelected();
    }

    public BarChartPanel getChart() {
        return chart;
    }

    protected void initialize() {
        final int spacing = 5;
        final int WIDTH_SPINNER = 20;
        final int HEIGHT_BUTTONS = 30;
        // Top of the bottom control row; with a height of 400 and the margin of 5 this is 400 - 35
        // = 365.
        final int y_of_buttons = super.height -
                (HEIGHT_BUTTONS + margin);

        final int HEIGHT_SPINNER = 20;
        final int y_of_labels = y_of_buttons + 3;
        final int w = super.width - 2 * margin;
        final int x = margin;
        final int y = margin + 2;
        // The chart height leaves room for the button row and three margins; with a height of 400
        // it is 400 - 30 - 15 = 355, so the chart ends at 7 + 355 = 362, just above the row at
        // 365.
        final int h = super.height - HEIGHT_BUTTONS - 3 * margin;
        chart = new BarChartPanel(this);
        chart.setBounds(x, y, w, h);
        int x_of_config_comp = margin + 1;
        columnsSpinner = new Spinner(this);
        columnsSpinner.setBounds(x_of_config_comp, y_of_buttons,
                WIDTH_SPINNER, HEIGHT_BUTTONS);
        // The upper bound is BarChartGraph.MAX_BARS, which sizes the per-bar arrays and the column
        // labels.
        columnsSpinner.setRange(3, BarChartGraph.MAX_BARS);
        columnsSpinner.addSpinnerListener(this);
        columnsSpinner.setValue(defaultColumns);
        x_of_config_comp += WIDTH_SPINNER + spacing;
        final int WIDTH_COLUMNS_LABEL = 75;
        columnsLabel = new Label(this);
        // This one font is shared by both count labels and is also used below to size the check
        // boxes.
        Font f = new Font("Serif", 0, 16);
        columnsLabel.setFont(f);
        columnsLabel.applyLabelStyle();
        columnsLabel.setBounds(x_of_config_comp, y_of_labels,
                WIDTH_COLUMNS_LABEL, HEIGHT_SPINNER);
        columnsLabel.setText("{p0} columns", defaultColumns);
        x_of_config_comp += WIDTH_COLUMNS_LABEL + 2 * spacing;
        rowsSpinner = new Spinner(this);
        rowsSpinner.setBounds(x_of_config_comp, y_of_buttons,
                WIDTH_SPINNER, HEIGHT_BUTTONS);
        // Rows run from 5 to 20; onSpinnerChanged also stops the value from dropping below the
        // tallest bar.
        rowsSpinner.setRange(5, 20);
        rowsSpinner.addSpinnerListener(this);
        rowsSpinner.setValue(defaultRows);
        x_of_config_comp += WIDTH_SPINNER + spacing;
        final int WIDTH_ROWS_LABEL = 65;
        rowsLabel = new Label(this);
        rowsLabel.setFont(f);
        rowsLabel.applyLabelStyle();
        rowsLabel.setBounds(x_of_config_comp, y_of_labels,
                WIDTH_ROWS_LABEL, HEIGHT_SPINNER);
        rowsLabel.setText("{p0} rows", defaultRows);
        x_of_config_comp += WIDTH_ROWS_LABEL + spacing;
        // The display mode buttons are sized with this font
        getGraphicsContext().setFont(f);

        // The three boxes are placed left to right, and each one moves x on by its measured width
        // plus the spacing.
        standardButton =
                new CheckBox(this, "Standard");
        int w_button = standardButton.getPreferredSize().getWidth();
        standardButton.setBounds(x_of_config_comp,
                y_of_labels, w_button, HEIGHT_SPINNER);
        standardButton.addCheckBoxListener(this);
        standardButton.setSelected(true);
        x_of_config_comp += w_button + spacing;
        totalsButton = new CheckBox(this,
                "Totals");
        w_button = totalsButton.getPreferredSize().getWidth();
        totalsButton.setBounds(x_of_config_comp,
                y_of_labels, w_button, HEIGHT_SPINNER);
        totalsButton.addCheckBoxListener(this);
        x_of_config_comp += w_button + spacing;
        percentagesButton = new CheckBox(this,
                "Percentages");
        w_button = percentagesButton.getPreferredSize().getWidth();
        percentagesButton.setBounds(x_of_config_comp,
                y_of_labels, w_button, HEIGHT_SPINNER);
        percentagesButton.addCheckBoxListener(this);
        final int WIDTH_BUTTONS = 80;
        // Right-aligns Clear; with a width of 600 it starts at 600 - (5 + 80 + 1) = 514.
        int x_of_clear = super.width -
                (margin + WIDTH_BUTTONS + 1);
        clearButton = new PushButton
                (this, "Clear");
        clearButton.setBounds(x_of_clear,
                y_of_buttons, WIDTH_BUTTONS, HEIGHT_BUTTONS);
        clearButton.addPushButtonListener(this);
    }

    /**
     * Maps the chosen box to its mode; a box that is not one of the three changes nothing.
     */
    public void onRadioSelected(CheckBox c) {
        if (c == standardButton) {
            setDisplayMode(BarChartGraph.MODE_STANDARD);
        } else if (c == totalsButton) {
            setDisplayMode(BarChartGraph.MODE_TOTALS);
        } else if (c == percentagesButton) {
            setDisplayMode(BarChartGraph.MODE_PERCENTAGES);
        }
    }

    /**
     * Sets spinners, labels, chart and mode boxes from the given values.
     */
    public void applySettings(int rows, int columns, int displayMode) {
        // Each count goes to its spinner, its label and the chart, with rows before columns, and
        // the mode is then passed to the chart. Any mode other than the three known ones leaves
        // all three boxes cleared.
        rowsSpinner.setValue(rows);
        rowsLabel.setText("{p0} rows", rows);
        chart.setRowCount(rows);
        columnsSpinner.setValue(columns);
        columnsLabel.setText("{p0} columns", columns);
        chart.setColumnCount(columns);
        boolean standard = displayMode == BarChartGraph.MODE_STANDARD;
        boolean percentages = displayMode == BarChartGraph.MODE_PERCENTAGES;
        boolean totals = displayMode == BarChartGraph.MODE_TOTALS;
        standardButton.setSelected(standard);
        percentagesButton.setSelected(percentages);
        totalsButton.setSelected(totals);
        chart.setDisplayMode(displayMode);
    }

    /**
     * Only the two boxes not matching the mode are cleared, and the matching box is left as it is.
     * An unknown mode clears nothing but is still passed to the chart.
     */
    public void setDisplayMode(int mode) {
        switch (mode) {
            case BarChartGraph.MODE_STANDARD:
                totalsButton.setSelected(false);
                percentagesButton.setSelected(false);
                break;
            case BarChartGraph.MODE_PERCENTAGES:
                totalsButton.setSelected(false);
                standardButton.setSelected(false);
                break;
            case BarChartGraph.MODE_TOTALS:
                percentagesButton.setSelected(false);
                standardButton.setSelected(false);
                break;
            default:
                break;
        } // switch
        chart.setDisplayMode(mode);
    }

    public void onSpinnerChanged(Spinner spinner) {
        // If the new row count is below the tallest bar, the spinner is pushed back up to that
        // height and the label and chart keep their old values. For example, a tallest bar of 8
        // and a value of 7 set the spinner to 8.
        if (spinner == rowsSpinner) {
            int value = rowsSpinner.getValue();
            int max_value = chart.getHighestValue();
            // Rows may not drop below the highest bar
            if (value < max_value) {
                rowsSpinner.setValue(max_value);
            } else {
                rowsLabel.setText
                        ("{p0} rows", value);
                chart.setRowCount(value);
                chart.repaint();
            }
        } else if (spinner == columnsSpinner) {
            int columns = columnsSpinner.getValue();
            columnsLabel.setText
                    ("{p0} columns", columns);
            // Through setBarCount this also zeroes the bars beyond the new count, so columns added
            // later start empty.
            chart.setColumnCount(columns);
            chart.repaint();
        }
    }
}
