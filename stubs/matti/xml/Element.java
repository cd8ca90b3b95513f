// Stand-in for the matti framework (not served by any registry): an element of a document read by
// an XmlAppletLoader, on the JDK's DOM.
package matti.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class Element {
    private final org.w3c.dom.Element element;

    Element(org.w3c.dom.Element element) {
        this.element = element;
    }

    /**
     * The first child element of that name, or null.
     */
    public Element getChild(String name) {
        ElementIterator children = getChildren(name);
        return children.hasNext() ? children.next() : null;
    }

    /**
     * The child elements of that name, in document order.
     */
    public ElementIterator getChildren(String name) {
        List<Element> children = new ArrayList<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element && n.getNodeName().equals(name)) {
                children.add(new Element((org.w3c.dom.Element) n));
            }
        }
        return new ElementIterator(children.iterator());
    }

    /**
     * The attribute's text escaped as in the file, for XmlDecoder to turn back; the parser has
     * already unescaped it, so it is escaped again.
     */
    public String getAttribute(String name, String dflt) {
        return element.hasAttribute(name) ? XmlEncoder.encode(element.getAttribute(name)) : dflt;
    }

    public int getIntAttribute(String name, int dflt) {
        return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name).trim())
                : dflt;
    }
}
