/*
 * Draws up to MAX_BARS coloured bars over a grid, adds value or percentage labels depending on the
 * mode, and turns clicks into bar heights. values holds one height per bar in grid rows, barCount
 * is how many bars are shown, and maxValue is the height that fills the component; setBarCount
 * zeroes bars beyond the count and setMaxValue clamps shown bars to the top. In percentage mode,
 * percentLabels is a cache that recomputePercentages refills when values, bar count or mode
 * change, and draw only reads it. Pixel positions come from integer scaling, so bar z spans
 * z*width/barCount to (z+1)*width/barCount.
 */
package nlvm.barchart;

import java.text.NumberFormat;
import java.util.Locale;

import matti.core.MouseEvent;
import matti.core.Point;
import matti.core.Rectangle;
import matti.graph.Graph;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Cursor;
import matti.gui.Font;
import matti.gui.Graphics;

/**
 * The Graph of the BarChart - renders the bar chart.
 */
public class BarChartGraph extends Graph {
    /**
     * Sizes the values, colour and label arrays, so every bar index must stay below it.
     */
    public static final int MAX_BARS = 12;
    public static final int DEFAULT_MAX_VALUE = 20;
    static final int MODE_STANDARD = 0;
    static final int MODE_TOTALS = 1;
    static final int MODE_PERCENTAGES = 2;
    /**
     * Bar height that fills the full component height; the panel sets it from the row count.
     */
    private int maxValue;
    private int barCount;
    /**
     * Holds one formatted percentage per bar, read only in percentage mode; entries for empty bars
     * are not refreshed and are never drawn.
     */
    private String[] percentLabels =
            new String[MAX_BARS];
    private int[] values = new int[MAX_BARS];
    private Font labelFont =
            new Font("Serif",
                    1, 16);
    private Color[] barColors = new Color[MAX_BARS];
    private int displayMode = MODE_STANDARD;
    private NumberFormat percentFormat;

    public void draw(Graphics g) {
        int leftMargin = 0;
        int rightPaintLimit = super.width - leftMargin;
        // barWidth is rounded down, but each bar starts at its exact scaled x and is drawn one
        // pixel wider, so no gaps appear. With a width of 575 and 7 bars, the width is 82, bar 1
        // starts at 82 and bar 2 at 164.
        int barWidth = rightPaintLimit / barCount;
        int barHeight = super.height;
        for (int z = 0; z < barCount; z++) {
            g.setColor(barColors[z]);
            int barX = leftMargin +
                    z * rightPaintLimit / barCount;
            // Measured down from the top: a value of 3 out of 5 in a height of 300 gives 300 - 180
            // = 120.
            int barY = barHeight - values[z] * barHeight / maxValue;
            g.fillRect(new Rectangle(barX, barY,
                    barWidth + 1, barHeight));
        } // for
        g.setColor(Color.BLACK);
        // Paint horizontal lines...
        int lineStartX = leftMargin;
        // Draws only the maxValue - 1 inner row boundaries; the top and bottom edges get no line.
        for (int z = 1; z < maxValue; z++) {
            int lineY = z * barHeight / maxValue;
            g.drawLine(lineStartX, lineY,
                    rightPaintLimit, lineY);
        } // for
        // Paint vertical lines...
        for (int z = 0; z < barCount; z++) {
            // One line at the left edge of each bar, at the same scaled x the bars use.
            int lineX = leftMargin + z *
                    rightPaintLimit / barCount;
            g.drawLine(lineX, 0, lineX, barHeight);
        } // for
        g.setFont(labelFont);
        int letterHeight = g.getFontHeight();
        for (int z = 0; z < barCount; z++) {
            String number = null;
            // Labels appear only in totals and percentage modes, and never on an empty bar.
            if (displayMode == MODE_PERCENTAGES) {
                if (values[z] == 0) continue;
                number = percentLabels[z];
            } else if (displayMode == MODE_TOTALS) {
                if (values[z] == 0) continue;
                number = String.valueOf(values[z]);
            } else {
                continue;
            } // if
            int spacing = 3;
            int squareWidth = g.stringWidth(number)
                    + 4 * spacing;
            // Centres the box on the middle of bar z; with a width of 700 and 7 bars, bar 0's
            // middle is 700 * 1 / 14 = 50.
            int squareX = leftMargin +
                    rightPaintLimit * (2 * z + 1) / (2 * barCount)
                    - squareWidth / 2;
            // Places the label half a row below the bar top; a height of 300, a maxValue of 5 and
            // a value of 3 give 300 + 30 - 180 = 150, midway between the bar top at 120 and the
            // next line at 180.
            int labelY = barHeight + (barHeight / (2 * maxValue))
                    - values[z] * barHeight / maxValue;
            int stringX = squareX + 2 * spacing;
            int stringY = labelY +
                    letterHeight / 3;
            // The white box is drawn first so the black text sits on it.
            g.setColor(Color.WHITE);
            g.drawRect(squareX,
                    stringY - (letterHeight - spacing), squareWidth,
                    letterHeight + spacing, true);
            g.setColor(Color.BLACK);
            g.drawString(number,
                    new Point(stringX, stringY));
        } // for
    }

    public int[] getValues() {
        return values;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Counts only the shown bars and returns 0 when all are empty.
     */
    public int getHighestValue() {
        int result = 0;
        for (int z = 0; z < barCount; z++) {
            if (values[z] > result) {
                result = values[z];
            }
        } // for
        return result;
    }

    public void handleClick(MouseEvent p) {
        Point point = toPoint(p);
        int clickX = point.x;
        int clickY = point.y;
        // The column is the x position scaled to the bar count, so it is a valid index only while
        // x is within 0 to width - 1. The value rounds up to the row: with a height of 300 and a
        // maxValue of 5, y = 100 gives 5 - 500/300 = 4, and y = 0 gives 5.
        int entry = clickX * barCount / super.width;
        int value = maxValue - clickY * maxValue / super.height;
        // Clicking the current height again clears the bar
        if (values[entry] == value) {
            values[entry] = 0;
        } else {
            values[entry] = value;
        } // if
        if (displayMode == MODE_PERCENTAGES) {
            // Adjust for other percentages too...
            recomputePercentages();
        } // if
        // Percentages are recomputed before this, so the repaint in storeValue already shows the
        // new labels.
        storeValue(entry, values[entry]);
    }

    /**
     * Clears all MAX_BARS slots, hidden ones included; the percentage labels are not recomputed,
     * but with every value at zero none of them is drawn.
     */
    public void clearValues() {
        for (int z = 0; z < MAX_BARS; z++) {
            values[z] = 0;
        }
        super.repaint();
    }

    /**
     * Neither repaints nor recomputes percentages; the loader follows its setColumn calls with
     * applySettings, which does both through setDisplayMode.
     */
    public void setValue(int entry, int value) {
        values[entry] = value;
    }

    public void setBarCount(int value) {
        barCount = value;
        for (int z = value; z < MAX_BARS; z++) {
            values[z] = 0;
        }
        if (displayMode == MODE_PERCENTAGES) {
            recomputePercentages();
        } // if
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        switch (mode) {
            case MODE_PERCENTAGES:
                recomputePercentages();
                break;
            // No need for other modes - computed when needed...
            default:
                break;
        } // switch
        super.repaint();
    }

    /**
     * Clamps each shown bar to the new top; lowering the scale from 10 to 6 cuts a bar of 9 down
     * to 6.
     */
    public void setMaxValue(int value) {
        maxValue = value;
        for (int z = 0; z < barCount; z++) {
            if (values[z] > value) {
                values[z] = value;
            }
        } // for
        super.repaint();
    }

    /**
     * One fixed colour per slot, twelve in all, matching MAX_BARS.
     */
    protected void setupComponent() {
        barColors[0] = Color.RED;
        barColors[1] = Color.BLUE;
        barColors[2] = Color.GREEN;
        barColors[3] = Color.YELLOW;
        barColors[4] = new Color(255, 165, 0);
        barColors[5] = new Color(0x8b, 0x59, 0x23);
        barColors[6] = new Color(0x91, 0x2c, 0xee);
        barColors[7] = new Color(0, 0xcf, 0xdc);
        barColors[8] = Color.PINK;
        barColors[9] = Color.GRAY;
        barColors[10] = Color.CYAN;
        barColors[11] = Color.MAGENTA;
        super.setCursor(Cursor.HAND);
        setYRange(0.0D, DEFAULT_MAX_VALUE);
        setXRange(0.0D, 100.0D);
    }

    private final void storeValue(int entry, int value) {
        values[entry] = value;
        super.repaint();
    }

    /**
     * Computes the percentage labels, rounded to one decimal so that
     * they add up to 100%.
     */
    private final void recomputePercentages() {
        // If the sum is zero, no bar is above zero, so the division below never runs.
        int sumOfValues = 0;
        for (int z = 0; z < barCount; z++) {
            sumOfValues += values[z];
        } // for
        double spaceLeft = 100.0D;
        for (int z = 0; z < barCount; z++) {
            if (values[z] > 0) {
                double percent =
                        100.0 * values[z] / sumOfValues;
                double rounded;
                // The last non-empty bar takes whatever share is left, so the labels add up to
                // 100. With three equal bars, the first two get 33.3, which leaves 33.4, and the
                // third, at 33.33, is within 0.1 of that and gets 33.4.
                if (Math.abs(spaceLeft - percent) < 0.1D) {
                    rounded = Math.round(spaceLeft * 10) / 10.0;
                } else {
                    rounded = Math.round(percent * 10) / 10.0;
                } // if
                // The percent format takes a fraction, so 33.4 becomes 0.334 and prints as 33.4%.
                percentLabels[z] = percentFormat.format(rounded / 100.0);
                spaceLeft -= rounded;
            } // if
        } // for
    }

    public BarChartGraph(Component parent,
                         int barCount, int maxValue) {
        super(parent);
        this.barCount = barCount;
        this.maxValue = maxValue;
        Locale locale = parent.getApplet().getLocale();
        // Formats percentages in the applet's locale with exactly one decimal digit.
        percentFormat =
                NumberFormat.getPercentInstance(locale);
        percentFormat.setMinimumFractionDigits(1);
        percentFormat.setMaximumFractionDigits(1);
    }
}
