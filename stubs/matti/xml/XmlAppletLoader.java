// Stand-in for the matti framework (not served by any registry): reads an applet's XML document
// with the JDK's parser and hands it to loadDocument.
package matti.xml;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import matti.gui.MApplet;

public abstract class XmlAppletLoader {
    private Document document;

    protected XmlAppletLoader(MApplet applet) {
    }

    /**
     * Reads the document and loads it into the applet.
     */
    public void load(Reader in) throws IOException {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(in));
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e.getMessage(), e);
        }
        loadDocument();
    }

    protected abstract void loadDocument();

    /**
     * The document's root if it has that name, else null.
     */
    protected Element getRootElement(String name) {
        org.w3c.dom.Element root = document.getDocumentElement();
        return root.getTagName().equals(name) ? new Element(root) : null;
    }

    /**
     * Puts the applet back to its first settings.
     */
    public abstract void reset();
}
