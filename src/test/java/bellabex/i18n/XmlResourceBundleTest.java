/*
 * Exercises XmlResourceBundle built from either a file path or a URL of the test resources under
 * cp, together with its attribute and text helpers applied to a parsed DOM.
 */
package bellabex.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.StringReader;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * XmlResourceBundleの読み込みとノードテキスト取得のテストです。
 */
class XmlResourceBundleTest {

    private static URL resource(String name) {
        return XmlResourceBundleTest.class.getClassLoader().getResource("cp/" + name);
    }

    private static XmlResourceBundle fromPath(String name) throws Exception {
        // The path is taken from the resource URL, so the file-path constructor reads the same
        // file as the URL constructor.
        return new XmlResourceBundle(Paths.get(resource(name).toURI()).toString(), Locale.ITALY);
    }

    @Test
    void readsOneFile() throws Exception {
        XmlResourceBundle rb = fromPath("dup.xml");
        // The test expects key a to read "second", and the value of b to keep its spaces, so MSG
        // text is not trimmed.
        assertEquals("second", rb.getString("a"));
        assertEquals(" b ", rb.getObject("b"));
        assertEquals(List.of("a", "b"), Collections.list(rb.getKeys()).stream().sorted().toList());
        assertEquals(Locale.ITALY, rb.getLocale());
        // An unknown key gives an empty string instead of throwing MissingResourceException.
        assertEquals("", rb.getString("unknown"));
    }

    @Test
    void urlReadsAsPath() throws Exception {
        XmlResourceBundle rb = new XmlResourceBundle(resource("dup.xml"), Locale.ITALY);
        assertEquals("second", rb.getString("a"));
        assertEquals(" b ", rb.getString("b"));
    }

    @Test
    void malformedFileLeavesEmptyBundle() throws Exception {
        // A file that fails to parse leaves a bundle with no keys rather than failing
        // construction.
        XmlResourceBundle rb = fromPath("broken.xml");
        assertFalse(rb.getKeys().hasMoreElements());
        assertEquals("", rb.getString("a"));
    }

    @Test
    void nodeTextForSubclasses() throws Exception {
        // The markup mixes in a child element, a CDATA section and a whitespace-only element. The
        // expected results show that surrounding spaces are trimmed, the child element adds no
        // text, and blank text gives null. getAttrValue also trims its value and returns null for
        // a missing attribute.
        String xml = "<r><a k=' v '>\n  <x/>  text  </a><c>  <![CDATA[ cdata ]]></c><e>  </e></r>";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        XmlResourceBundle rb = fromPath("dup.xml");
        Element a = (Element) root.getElementsByTagName("a").item(0);
        assertEquals("v", rb.getAttrValue(a, "k"));
        assertNull(rb.getAttrValue(a, "none"));
        assertEquals("text", rb.getTargetValue(a));
        assertEquals("cdata", rb.getTargetValue(root.getElementsByTagName("c").item(0)));
        assertNull(rb.getTargetValue(root.getElementsByTagName("e").item(0)));
    }
}
