/*
 * Tests the applet by sending mouse events and text edits straight to the Swing components behind
 * its controls, then reading the chart's state or the strings it draws. Before each test the
 * applet is built and sized to 600 by 400, and sizing is what creates its parts, so getChart is
 * only called after setSize. The helpers turn a control index, a spinner direction, or a bar and
 * value into a click at a pixel position. The later tests save the chart and load it back as XML
 * text, and the loaded values must match and the spinners must carry on from them.
 */
package nlvm.barchart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import matti.core.Point;
import matti.gui.Component;
import matti.gui.Graphics;

/**
 * The applet as the window holds it, driven by clicks and keys on the Swing components behind its
 * controls.
 */
public class BarChartAppletTest {
    // The controls' places on the applet, in the order initialize() creates them
    private static final int COLUMNS = 1, ROWS = 3, STANDARD = 5, TOTALS = 6, PERCENTAGES = 7,
            CLEAR = 8;
    BarChartApplet applet;
    BarChartPanel chart;

    /**
     * Some tests also call this partway through, to swap in a fresh applet and chart before
     * loading a saved file.
     */
    @Before
    public void open() {
        applet = new BarChartApplet();
        applet.setLocale(Locale.US);
        // On an AWT component, setSize goes through setBounds, and in this applet that is the call
        // that runs initialize the first time.
        applet.setSize(600, 400);
        chart = applet.getChart();
    }

    /**
     * The events are dispatched synchronously in press, release, click order, with a click count
     * of one and button 1, and they reach the listeners even though nothing is on screen. x and y
     * are in the component's own coordinates.
     */
    static void click(java.awt.Component c, int x, int y) {
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED,
                MouseEvent.MOUSE_CLICKED}) {
            c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
        }
    }

    void click(int control) {
        // The point (5, 10) lies inside each control, and it is above the middle of a spinner.
        click(applet.getComponent(control), 5, 10);
    }

    /**
     * y = 5 lands in a spinner's upper half and y = 25 in its lower half, which holds only when
     * the spinner is between 11 and 51 pixels tall. Steps past the spinner's range are refused, so
     * extra repeats do nothing.
     */
    void step(int spinner, boolean up, int times) {
        for (int i = 0; i < times; i++) {
            click(applet.getComponent(spinner), 10, up ? 5 : 25);
        }
    }

    /**
     * Clicks bar (from 0) in the row of value.
     */
    void clickBar(int bar, int value) {
        // x is the middle of the bar's column: for bar 1 of 7 in a 420-pixel graph it is 3 × 420 /
        // 14 = 90. y sits 2 pixels below the top of the value's row band: for value 4 of 5 rows in
        // a 250-pixel graph it is 250 / 5 + 2 = 52.
        BarChartGraph graph = chart.barGraph;
        int rows = chart.getRowCount();
        click(field(1), (2 * bar + 1) * graph.width / (2 * chart.getColumnCount()),
                (rows - value) * graph.height / rows + 2);
    }

    /**
     * The chart's parts: 0 the title, 1 the graph, 2 and on the column labels.
     */
    java.awt.Component field(int index) {
        return ((Container) applet.getComponent(0)).getComponent(index);
    }

    /**
     * What Ctrl+A and typing do to a field; key events reach only a field on screen.
     */
    static void type(java.awt.Component field, String text) {
        ((JTextField) field).selectAll();
        ((JTextField) field).replaceSelection(text);
    }

    /**
     * Only text passed to drawString(String, Point) is recorded, in drawing order. The real
     * Graphics2D from the image still handles fonts, metrics and shapes.
     */
    static List<String> drawn(Component c) {
        List<String> texts = new ArrayList<>();
        c.draw(new Graphics(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB)
                .createGraphics()) {
            public void drawString(String text, Point p) {
                texts.add(text);
            }
        });
        return texts;
    }

    int[] values() {
        // getValues can hold more entries than the bars on show, so it is cut to the column count.
        return Arrays.copyOf(chart.getValues(), chart.getColumnCount());
    }

    @Test
    public void opensWithSevenEmptyBarsInStandardMode() {
        // One full paint must run without throwing before the state is checked.
        applet.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals("Chart Title", chart.getTitle());
        assertArrayEquals(new String[] {"Label 1", "Label 2", "Label 3", "Label 4", "Label 5",
                "Label 6", "Label 7"}, chart.getColumnLabels());
        assertArrayEquals(new int[7], values());
        assertEquals(5, chart.getRowCount());
        assertEquals(BarChartGraph.MODE_STANDARD, chart.getDisplayMode());
        // The row numbers are drawn from the top down.
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), drawn(chart));
    }

    @Test
    public void clickSetsABarAndAClickAtItsHeightEmptiesIt() {
        clickBar(1, 4);
        assertArrayEquals(new int[] {0, 4, 0, 0, 0, 0, 0}, values());
        // A second click at the height a bar already has sets that bar back to zero.
        clickBar(1, 4);
        assertArrayEquals(new int[7], values());
    }

    @Test
    public void columnsSpinnerShowsThreeToTwelveBarsAndHiddenBarsLoseTheirValue() {
        step(COLUMNS, true, 1);
        assertEquals(8, chart.getColumnLabels().length);
        clickBar(7, 3);
        // Hiding the eighth bar and then showing it again gives back 0, not the 3 it had.
        step(COLUMNS, false, 1);
        step(COLUMNS, true, 1);
        assertArrayEquals(new int[8], values());
        // Going down from 7 columns, only four of the nine steps take effect, stopping at 3. Going
        // up from 3, twelve steps stop at 12.
        step(COLUMNS, false, 9);
        assertEquals(3, chart.getColumnCount());
        step(COLUMNS, true, 12);
        assertEquals(12, chart.getColumnCount());
    }

    @Test
    public void rowsSpinnerSpringsBackBelowTheHighestBar() {
        step(ROWS, true, 2);
        clickBar(0, 7);
        // With a bar at 7, the rows can't drop below 7. At 8 rows only every second row number is
        // drawn.
        step(ROWS, false, 1);
        assertEquals(7, chart.getRowCount());
        step(ROWS, true, 1);
        assertEquals(8, chart.getRowCount());
        assertEquals(Arrays.asList("8", "6", "4", "2"), drawn(chart));
        step(ROWS, true, 20);
        assertEquals(20, chart.getRowCount());
    }

    @Test
    public void modeBoxesShowTotalsPercentagesAndRowNumbers() {
        for (int bar = 0; bar < 3; bar++) {
            clickBar(bar, 1);
        }
        // In totals mode each bar's value is drawn on the graph and the chart no longer draws row
        // numbers.
        click(TOTALS);
        assertEquals(Arrays.asList("1", "1", "1"), drawn(chart.barGraph));
        assertEquals(Arrays.asList(), drawn(chart));
        click(PERCENTAGES);
        assertTrue(applet.isPercentagesSelected());
        // The three figures add up to 100.0%, with the last bar taking the rounding remainder.
        assertEquals(Arrays.asList("33.3%", "33.3%", "33.4%"), drawn(chart.barGraph));
        click(STANDARD);
        assertFalse(applet.isPercentagesSelected());
        assertEquals(Arrays.asList(), drawn(chart.barGraph));
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), drawn(chart));
    }

    @Test
    public void percentagesAddUpAgainAfterTheColumnsDrop() {
        // Going from 7 columns to 4 leaves four bars of 1 each, 25% apiece. Dropping one more
        // column takes the hidden bar out of the total, and the figures become thirds.
        step(COLUMNS, false, 3);
        for (int bar = 0; bar < 4; bar++) {
            clickBar(bar, 1);
        }
        click(PERCENTAGES);
        assertEquals(Arrays.asList("25.0%", "25.0%", "25.0%", "25.0%"), drawn(chart.barGraph));
        step(COLUMNS, false, 1);
        assertEquals(Arrays.asList("33.3%", "33.3%", "33.4%"), drawn(chart.barGraph));
    }

    @Test
    public void clearEmptiesBarsAndRestoresTextsButKeepsRowsColumnsAndMode() {
        // Rows go to 6 and columns to 8 before Clear, and both must survive it.
        step(ROWS, true, 1);
        step(COLUMNS, true, 1);
        clickBar(0, 6);
        click(TOTALS);
        type(field(0), "Sales");
        type(field(2), "May");
        click(CLEAR);
        assertArrayEquals(new int[8], values());
        assertEquals("Chart Title", chart.getTitle());
        assertEquals("Label 1", chart.getColumnLabels()[0]);
        assertEquals(6, chart.getRowCount());
        assertEquals(8, chart.getColumnCount());
        assertEquals(BarChartGraph.MODE_TOTALS, chart.getDisplayMode());
    }

    @Test
    public void typedTitleAndLabelsAreKept() {
        type(field(0), "Sales");
        // Field 3 is the second column label, because field 2 is the first.
        type(field(3), "May");
        step(COLUMNS, true, 1);
        click(TOTALS);
        assertEquals("Sales", chart.getTitle());
        assertEquals("May", chart.getColumnLabels()[1]);
    }

    void load(String file) throws IOException {
        new BarChartLoader(applet).load(new StringReader(file));
    }

    void assertSettings(int rows, int columns, int mode) {
        assertEquals(rows, chart.getRowCount());
        assertEquals(columns, chart.getColumnCount());
        assertEquals(mode, chart.getDisplayMode());
        // The Percentages box must be checked exactly when the mode is percentages.
        assertEquals(mode == BarChartGraph.MODE_PERCENTAGES, applet.isPercentagesSelected());
    }

    @Test
    public void savedChartOpensAgainAndTheSpinnersStepFromIt() throws IOException {
        // This gives 10 columns and 6 rows, with bar 9 at the top row and bar 0 at 2, all in
        // totals mode.
        step(COLUMNS, true, 3);
        step(ROWS, true, 1);
        clickBar(9, 6);
        clickBar(0, 2);
        click(TOTALS);
        // The literal "&lt;" checks that & is escaped as well, so the file holds &amp;lt; and
        // reads back as the same text. Inside the single-quoted attributes, ' is written &apos;
        // and " is written &quot;.
        type(field(0), "Q&A 'x' &lt;");
        type(field(2), "<a & \"b\">");
        StringWriter file = new StringWriter();
        new BarChartSaver(applet).save(file);
        assertTrue(file.toString().startsWith("<?xml version='1.0'?>\n<BarChartApplet>\n"
                + " <BarChartWorkspace title='Q&amp;A &apos;x&apos; &amp;lt;' rows='6' columns='10'"
                + " display_type='totals'>\n"
                + "  <Column amount='2' label='&lt;a &amp; &quot;b&quot;&gt;' />\n"));
        assertTrue(file.toString().endsWith("  <Column amount='6' label='Label 10' />\n"
                + " </BarChartWorkspace>\n</BarChartApplet>\n"));
        open();
        load(file.toString());
        assertEquals("Q&A 'x' &lt;", chart.getTitle());
        assertEquals("<a & \"b\">", chart.getColumnLabels()[0]);
        assertArrayEquals(new int[] {2, 0, 0, 0, 0, 0, 0, 0, 0, 6}, values());
        assertSettings(6, 10, BarChartGraph.MODE_TOTALS);
        // The spinners step on from the loaded 10 columns and 6 rows, to 11 and 7.
        step(COLUMNS, true, 1);
        step(ROWS, true, 1);
        assertSettings(7, 11, BarChartGraph.MODE_TOTALS);
    }

    @Test
    public void fileWithAnotherRootOrNoWorkspaceLeavesTheChart() throws IOException {
        clickBar(0, 3);
        // A root that isn't BarChartApplet, or a workspace under another name, leaves the bar, the
        // settings and the mode unchanged.
        load("<Chart><BarChartWorkspace rows='9' columns='3' /></Chart>");
        load("<BarChartApplet><Workspace rows='9' columns='3' /></BarChartApplet>");
        assertArrayEquals(new int[] {3, 0, 0, 0, 0, 0, 0}, values());
        assertSettings(5, 7, BarChartGraph.MODE_STANDARD);
    }

    @Test
    public void unknownDisplayTypeAndMissingAttributesOpenAsDefaults() throws IOException {
        step(COLUMNS, true, 3);
        step(ROWS, true, 2);
        click(PERCENTAGES);
        // An unknown display_type opens as standard and clears the Percentages box. Missing rows
        // and columns give 5 and 7, and a Column with no label gets an empty one. Double-quoted
        // attributes are read as well.
        load("<BarChartApplet><BarChartWorkspace display_type=\"bars\">"
                + "<Column amount='4' /></BarChartWorkspace></BarChartApplet>");
        assertArrayEquals(new int[] {4, 0, 0, 0, 0, 0, 0}, values());
        assertEquals("", chart.getColumnLabels()[0]);
        assertSettings(5, 7, BarChartGraph.MODE_STANDARD);
    }

    @Test
    public void resetGivesFiveRowsSevenColumnsAndStandard() {
        step(COLUMNS, true, 3);
        step(ROWS, true, 2);
        click(PERCENTAGES);
        // After a reset, the spinners step on from 5 and 7, to 6 and 8.
        new BarChartLoader(applet).reset();
        assertSettings(5, 7, BarChartGraph.MODE_STANDARD);
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), drawn(chart));
        step(COLUMNS, true, 1);
        step(ROWS, true, 1);
        assertSettings(6, 8, BarChartGraph.MODE_STANDARD);
    }
}
