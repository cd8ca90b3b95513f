// Stand-in for the matti framework (not served by any registry): turns XmlEncoder's escapes back
// into text.
package matti.xml;

public class XmlDecoder {
    public static String decode(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&apos;", "'")
                .replace("&quot;", "\"").replace("&amp;", "&");
    }
}
