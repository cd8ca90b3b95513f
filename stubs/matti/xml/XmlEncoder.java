// Stand-in for the matti framework (not served by any registry): escapes text for an XML
// attribute or element.
package matti.xml;

public class XmlEncoder {
    public static String encode(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
}
