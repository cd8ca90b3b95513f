package nlvm.barchart;

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JFrame;

/**
 * The applet's host: a window that holds the Bar Chart.
 */
public class BarChartFrame {
    public static void main(String[] args) {
        EventQueue.invokeLater(() -> {
            BarChartApplet applet = new BarChartApplet();
            // The window lays the applet out at this size, which initializes it
            applet.setPreferredSize(new Dimension(600, 400));
            JFrame frame = new JFrame("Bar Chart");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setResizable(false);
            frame.add(applet);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
