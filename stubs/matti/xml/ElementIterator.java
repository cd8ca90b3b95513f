// Stand-in for the matti framework (not served by any registry): walks a list of elements.
package matti.xml;

import java.util.Iterator;

public class ElementIterator {
    private final Iterator<Element> elements;

    ElementIterator(Iterator<Element> elements) {
        this.elements = elements;
    }

    public boolean hasNext() {
        return elements.hasNext();
    }

    public Element next() {
        return elements.next();
    }
}
