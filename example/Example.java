/*
 * Prints three messages looked up through the library: one classpath bundle under the English and
 * then the Japan locale, and one folder bundle chosen by a locale string and a folder path.
 */
import java.util.Locale;
import java.util.ResourceBundle;

import bellabex.i18n.MessageResourceBundle;
import bellabex.i18n.ResourceBundleEx;

/**
 * ライブラリを呼び出す側の例です。
 * 
 *
 */
public class Example {

    /**
     * クラスパス上のXMLリソースバンドルを2つのロケールで、フォルダ上のプロパティファイルを読み込み、メッセージを表示します。
     * 
     * @param args
     *            使用しません
     */
    public static void main(String[] args) {
        // クラスパス上の message.xml、message_ja.xml
        System.out.println(ResourceBundleEx.getBundle("message", Locale.ENGLISH).getString("title"));
        System.out.println(ResourceBundleEx.getBundle("message", Locale.JAPAN).getString("title"));

        // フォルダ上の greeting.properties
        ResourceBundle rb = ResourceBundleEx.getBundle("greeting", "en_US", "example/folder");
        // The wrapper formats the "hello" entry with "World" as its single argument.
        MessageResourceBundle mrb = new MessageResourceBundle(rb);
        System.out.println(mrb.getString("hello", new Object[] { "World" }));
    }
}
