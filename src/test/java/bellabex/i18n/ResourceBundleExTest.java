/*
 * Fixes how ResourceBundleEx picks a bundle: the most specific locale name first, XML before
 * properties, the default locale as a fallback, and the classpath after a folder. Tests that
 * change the JVM-wide default locale restore it in finally, so later tests still see the original.
 */
package bellabex.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ResourceBundleExのクラスパス及びフォルダからの検索順のテストです。
 */
class ResourceBundleExTest {

    @Test
    void classpathBundleIsReadFromXml() {
        ResourceBundle rb = ResourceBundleEx.getBundle("cp.msg", Locale.JAPANESE);
        assertInstanceOf(XmlResourceBundle.class, rb);
        assertEquals("ja", rb.getString("name"));
    }

    @Test
    void mostSpecificNameWinsForEachLocaleString() {
        // ja_JP reads the ja value and fr reads the base value, so the lookup steps down toward
        // shorter names until a file matches.
        assertEquals("ja_JP_WIN", ResourceBundleEx.getBundle("cp.msg", "ja_JP_WIN").getString("name"));
        assertEquals("en_US", ResourceBundleEx.getBundle("cp.msg", "en_US").getString("name"));
        assertEquals("zh", ResourceBundleEx.getBundle("cp.msg", "zh").getString("name"));
        assertEquals("ja", ResourceBundleEx.getBundle("cp.msg", "ja_JP").getString("name"));
        assertEquals("base", ResourceBundleEx.getBundle("cp.msg", "fr").getString("name"));
    }

    @Test
    void classpathFallsToDefaultLocaleThenProperties() {
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ENGLISH);
            // A French request yields the en value, so the default locale is tried before the base
            // name.
            assertEquals("en", ResourceBundleEx.getBundle("cp.def", Locale.FRENCH).getString("name"));
            assertEquals("en", ResourceBundleEx.getBundle("cp.def").getString("name"));
            // cp.prop yields a PropertyResourceBundle, so properties are read when no XML
            // candidate was found.
            ResourceBundle prop = ResourceBundleEx.getBundle("cp.prop", Locale.FRENCH);
            assertInstanceOf(PropertyResourceBundle.class, prop);
            assertEquals("prop", prop.getString("name"));
            assertThrows(MissingResourceException.class, () -> ResourceBundleEx.getBundle("cp.none", Locale.FRENCH));
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    void folderTriesEveryXmlBeforeProperties(@TempDir Path dir) throws Exception {
        // f has only a base XML file and a ja_JP properties file. The XML wins, so every XML name
        // is tried before any properties name.
        Files.writeString(dir.resolve("f.xml"), "<RESOURCE><MSG id=\"name\">xml</MSG></RESOURCE>");
        Files.writeString(dir.resolve("f_ja_JP.properties"), "name=props ja_JP");
        Files.writeString(dir.resolve("g.properties"), "name=g");
        Files.writeString(dir.resolve("g_ja.properties"), "name=g ja");
        ResourceBundle xml = ResourceBundleEx.getBundle("f", "ja_JP", dir.toString());
        assertInstanceOf(XmlResourceBundle.class, xml);
        assertEquals("xml", xml.getString("name"));
        // With no XML file for g, the JAPAN request reads g_ja rather than g.properties, stepping
        // down from ja_JP.
        ResourceBundle props = ResourceBundleEx.getBundle("g", Locale.JAPAN, dir.toString());
        assertInstanceOf(PropertyResourceBundle.class, props);
        assertEquals("g ja", props.getString("name"));
    }

    @Test
    void folderFallsToDefaultLocaleThenClasspath(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("h_en.properties"), "name=h en");
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("h en", ResourceBundleEx.getBundle("h", Locale.FRENCH, dir.toString()).getString("name"));
            // cp.prop is absent from the folder, so the search continues on the classpath.
            assertEquals("prop", ResourceBundleEx.getBundle("cp.prop", "fr", dir.toString()).getString("name"));
        } finally {
            Locale.setDefault(old);
        }
    }
}
