/*
 * Checks that MessageResourceBundle formats the patterns of a wrapped bundle and passes plain
 * lookups, the locale, the keys and the wrapped bundle itself through unchanged.
 */
package bellabex.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * MessageResourceBundleのメッセージ書式のテストです。
 */
class MessageResourceBundleTest {

    @Test
    void formatsMessagesOfTheBundle() {
        ResourceBundle rb = ResourceBundleEx.getBundle("cp.msg", Locale.FRENCH);
        MessageResourceBundle mrb = new MessageResourceBundle(rb);
        assertEquals("Hello, World!", mrb.getString("hello", new Object[] { "World" }));
        assertEquals("Hello, X!", mrb.getMessageFormat("hello").format(new Object[] { "X" }));
        // Two calls must return distinct MessageFormat objects, so no format instance is cached
        // and shared.
        assertNotSame(mrb.getMessageFormat("hello"), mrb.getMessageFormat("hello"));
        assertEquals("base", mrb.getString("name"));
        assertEquals("base", mrb.getObject("name"));
        assertEquals(Locale.FRENCH, mrb.getLocale());
        // Only the first key is compared, because the keys come in the wrapped bundle's own
        // enumeration order.
        assertEquals(rb.getKeys().nextElement(), mrb.getKeys().nextElement());
        assertSame(rb, mrb.getBundle());
    }
}
