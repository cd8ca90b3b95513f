// Stand-in for the matti framework (not served by any registry): writes an applet's XML document,
// a line at a time.
package matti.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import matti.gui.MApplet;

public abstract class XmlAppletSaver {
    private PrintWriter out;

    protected XmlAppletSaver(MApplet applet) {
    }

    /**
     * Writes the document out.
     */
    public void save(Writer writer) throws IOException {
        out = new PrintWriter(writer);
        write();
        out.flush();
        if (out.checkError()) {
            throw new IOException("The chart could not be written");
        }
    }

    public abstract void write();

    protected void writeLine(String line) {
        out.print(line + "\n");
    }
}
