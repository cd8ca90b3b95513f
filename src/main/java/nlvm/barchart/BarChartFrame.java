/*
 * Opens the bar chart applet in a fixed-size window on the Swing event thread and gives it a File
 * menu. Open reads a chart through BarChartLoader, Save writes one through BarChartSaver, and
 * Reset asks a fresh loader to restore the defaults. The menu actions and the command-line file
 * all share the same open and report helpers, so every failure ends in the same error dialog.
 */
package nlvm.barchart;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

/**
 * The applet's host: a window that holds the Bar Chart, with a File menu to open, save and reset
 * charts. A chart file named on the command line is opened once the window is up.
 */
public class BarChartFrame {
    public static void main(String[] args) {
        // Every Swing object is built and shown inside this task, which runs later on the event
        // dispatch thread, so main itself returns at once.
        EventQueue.invokeLater(() -> {
            BarChartApplet applet = new BarChartApplet();
            // The window lays the applet out at this size, which initializes it
            applet.setPreferredSize(new Dimension(600, 400));
            JFrame frame = new JFrame("Bar Chart");
            // A single chooser serves both Open and Save, so each dialog starts in the folder the
            // previous one was left in.
            JFileChooser chooser = new JFileChooser();
            JMenu file = new JMenu("File");
            file.add("Open…").addActionListener(e -> {
                if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
                    open(frame, applet, chooser.getSelectedFile().toPath());
                }
            });
            file.add("Save…").addActionListener(e -> {
                if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                    // The writer is closed, and so flushed, even when save throws; an IOException
                    // from writing or closing is shown in a dialog instead of escaping the
                    // listener.
                    try (Writer out = Files.newBufferedWriter(chooser.getSelectedFile().toPath())) {
                        new BarChartSaver(applet).save(out);
                    } catch (IOException ex) {
                        report(frame, "Could not save the chart", ex);
                    }
                }
            });
            // A new loader is made on each use, and the chart is reset straight away with no
            // confirmation.
            file.add("Reset").addActionListener(e -> new BarChartLoader(applet).reset());
            JMenuBar menuBar = new JMenuBar();
            menuBar.add(file);
            frame.setJMenuBar(menuBar);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The window can't be resized, so the applet keeps the 600 by 400 it is given when
            // pack lays the frame out.
            frame.setResizable(false);
            frame.add(applet);
            frame.pack();
            frame.setVisible(true);
            // Only the first argument is used, and it is opened after the window is shown, so an
            // error dialog has a visible window to sit over.
            if (args.length > 0) {
                open(frame, applet, Paths.get(args[0]));
            }
        });
    }

    /**
     * Catching RuntimeException as well as IOException means a malformed file is reported in a
     * dialog rather than thrown on the event thread.
     */
    private static void open(JFrame frame, BarChartApplet applet, Path path) {
        try (Reader in = Files.newBufferedReader(path)) {
            new BarChartLoader(applet).load(in);
        } catch (IOException | RuntimeException e) {
            report(frame, "Could not open " + path, e);
        }
    }

    /**
     * The message is the action, a colon, a line break and the exception's toString, for example
     * "Could not open chart.xml:" and then a line with the exception class and its message.
     */
    private static void report(JFrame frame, String what, Exception e) {
        JOptionPane.showMessageDialog(frame, what + ":\n" + e, "Bar Chart",
                JOptionPane.ERROR_MESSAGE);
    }
}
