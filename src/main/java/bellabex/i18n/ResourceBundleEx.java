/*
 * Locates and loads a ResourceBundle for a base name and locale, preferring XML message files read
 * by XmlResourceBundle. Every overload ends in one of two search methods. The Locale form asks the
 * context class loader for XML files only. The Locale-plus-directory form checks files under a
 * directory, first for XML and then for .properties. Both try names from most to least specific,
 * retry once with the default locale, and otherwise hand over to the standard
 * ResourceBundle.getBundle lookup, which returns the usual bundle or throws
 * MissingResourceException. The String-locale overloads only parse the locale text before
 * delegating.
 */
package bellabex.i18n;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundleExはプロパティファイルに限らずXML形式のリソースバンドルファイルも読み込むことが出来ます。 java.util.ResourceBundleと同様の使い方が出来ます。
 * 
 *
 */
public class ResourceBundleEx {

    /**
     * ResourceBundleExを生成します。
     * 
     * @param baseName
     *            リソースバンドルファイルのベースネーム
     * @return ResourceBundle
     */
    public final static ResourceBundle getBundle(final String baseName) {
        // Reads the JVM default locale at call time, so this behaves exactly like the two-argument
        // form called with Locale.getDefault().
        return getBundle(baseName, Locale.getDefault());
    }

    /**
     * 指定ロケールのResourceBundleExを生成します。
     * 
     * @param baseName
     *            リソースバンドルファイルのベースネーム
     * @param locale
     *            Locale
     * @return ResourceBundle
     */
    public final static ResourceBundle getBundle(final String baseName, final Locale locale) {

        // Locale情報
        String country = locale.getCountry();
        // An empty country or variant still puts underscores into the candidate names: for new
        // Locale("ja") the names tried are base_ja__.xml, then base_ja_.xml, then base_ja.xml,
        // then base.xml.
        String language = locale.getLanguage();
        String variant = locale.getVariant();

        // クラスローダ
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // クラス名からファイル名に変換(単純に.ピリオドをスラッシュに変換します)
        String rname = null;
        // Turns a dotted base name into a resource path, e.g. com.app.messages becomes
        // com/app/messages; replaceAll takes a regex, hence the escaped dot.
        String dir = baseName.replaceAll("\\.", "/");
        URL url = null;

        // .../resources/message_ja_JP_WIN.xml
        rname = new String(dir + "_" + language + "_" + country + "_" + variant + ".xml");
        // The class loader gives null when the resource is absent, and each null moves the search
        // on to the next, less specific name.
        url = cl.getResource(rname);
        // The bundle is built with the requested locale even when a less specific file matched, so
        // its getLocale reports the caller's locale rather than the file's suffix.
        if (url != null) {
            // XmlResourceBundle実装のResourceBundleをロードします。
            return new XmlResourceBundle(url, locale);
        }

        // .../resources/message_ja_JP.xml
        rname = new String(dir + "_" + language + "_" + country + ".xml");
        url = cl.getResource(rname);
        if (url != null) {
            // XmlResourceBundle実装のResourceBundleをロードします。
            return new XmlResourceBundle(url, locale);
        }

        // .../resources/message_ja.xml
        rname = new String(dir + "_" + language + ".xml");
        url = cl.getResource(rname);
        if (url != null) {
            // XmlResourceBundle実装のResourceBundleをロードします。
            return new XmlResourceBundle(url, locale);
        }

        // .../resources/message.xml
        rname = new String(dir + ".xml");
        url = cl.getResource(rname);
        if (url != null) {
            // XmlResourceBundle実装のResourceBundleをロードします。
            return new XmlResourceBundle(url, locale);
        }

        // The recursion runs at most once, because on the second pass the locale equals the
        // default and the else branch is taken. Only XML is looked for above; .properties files
        // and bundle classes are found solely through the standard lookup in the else branch.
        if (!locale.equals(Locale.getDefault())) {
            // デフォルト・ロケールでResourceBundleのロードを再帰的に実施します。
            return getBundle(baseName, Locale.getDefault());
        } else {
            // ロード失敗の場合はロード失敗時の例外(java.util.MissingResourceException)をスローしてもらうためにjava.util.ResourceBundle#getBundleメソッドを使用します。
            return ResourceBundle.getBundle(baseName, locale);
        }
    }

    /**
     * 指定ロケールのResourceBundleExを生成します。
     * 
     * @param baseName
     *            リソースバンドルファイルのベースネーム
     * @param localeSpec
     *            "ja_JP_WIN","en_US","zh"の様なロケールの文字列表現
     * @return ResourceBundle
     */
    public final static ResourceBundle getBundle(final String baseName, final String localeSpec) {

        // ロケール文字列を"_"で分割した配列
        String[] parts = localeSpec.split("_");

        // ロケールの情報オブジェクト
        Locale locale = null;

        // For "en_US" split gives ["en","US"] and case 2 builds new Locale("en","US"); split drops
        // trailing empty strings, so "ja_" is treated like "ja".
        if (parts != null) {
            // 配列の長さで"ja"のみか、"en_US"か、"ja_JP_WIN"かを判別して情報オブジェクトを生成します。
            switch (parts.length) {
            case 1:
                locale = new Locale(parts[0]);
                break;
            case 2:
                locale = new Locale(parts[0], parts[1]);
                break;
            case 3:
                locale = new Locale(parts[0], parts[1], parts[2]);
                break;
            }
        } else {
            // デフォルト・ロケールを設定します。
            locale = Locale.getDefault();
        }
        // リソースバンドルを取得します。
        return getBundle(baseName, locale);
    }

    /**
     * 指定ロケール及びプロパティのベースDIRを指定してResourceBundleExを生成します。
     * 
     * @param baseName
     *            リソースバンドルファイルのベースネーム
     * @param locale
     *            ロケール
     * @param dir
     *            ベースDIR
     * @return ResourceBundle
     */
    public final static ResourceBundle getBundle(final String baseName, final Locale locale, final String dir) {

        // Locale情報
        String country = locale.getCountry();
        String language = locale.getLanguage();
        String variant = locale.getVariant();

        // ファイル名
        String rname = null;
        // rname keeps the last name tried, so the MissingResourceException thrown after the catch
        // blocks can name it.
        File rfile = null;

        try {
            // .../resources/message_ja_JP_WIN.xml
            // ↑無いので
            // .../resources/message_ja_JP.xml
            // ↑無いので
            // .../resources/message_ja.xml
            // ↑無いので
            // .../resources/message.xml
            // ↑無いので
            // .../resources/message_ja_JP_WIN.properties
            // ↑無いので
            // .../resources/message_ja_JP.properties
            // ↑無いので
            // .../resources/message_ja.properties
            // ↑無いので
            // .../resources/message.properties
            // ↑有るのでこれを使う

            // .../resources/message_ja_JP_WIN.xml
            rname = new String(dir + File.separator + baseName + "_" + language + "_" + country + "_" + variant + ".xml");
            // For dir "conf", baseName "message" and Locale ja_JP on a system whose separator is
            // /, the first file checked is conf/message_ja_JP_.xml; baseName is used as given,
            // with no dot-to-slash conversion.
            rfile = new File(rname);
            // A file that exists ends the search even if it then fails to parse, because
            // XmlResourceBundle prints parse errors and keeps whatever entries it read, possibly
            // none.
            if (rfile != null && rfile.exists()) {
                // XmlResourceBundle実装のResourceBundleをロードします。
                return new XmlResourceBundle(rname, locale);
            }

            // .../resources/message_ja_JP.xml
            rname = new String(dir + File.separator + baseName + "_" + language + "_" + country + ".xml");
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // XmlResourceBundle実装のResourceBundleをロードします。
                return new XmlResourceBundle(rname, locale);
            }

            // .../resources/message_ja.xml
            rname = new String(dir + File.separator + baseName + "_" + language + ".xml");
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // XmlResourceBundle実装のResourceBundleをロードします。
                return new XmlResourceBundle(rname, locale);
            }

            // .../resources/message.xml
            rname = new String(dir + File.separator + baseName + ".xml");
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // XmlResourceBundle実装のResourceBundleをロードします。
                return new XmlResourceBundle(rname, locale);
            }

            // .../resources/message_ja_JP_WIN.properties
            rname = new String(dir + File.separator + baseName + "_" + language + "_" + country + "_" + variant + ".properties");
            // XML at every specificity is tried before any .properties file, so message.xml is
            // chosen over message_ja_JP.properties.
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // PropertyResourceBundleを利用します。
                try (FileInputStream in = new FileInputStream(rfile)) {
                    // PropertyResourceBundle reads the whole stream in its constructor, so closing
                    // the stream when the try-with-resources block exits leaves the returned
                    // bundle intact.
                    return new PropertyResourceBundle(in);
                }
            }

            // .../resources/message_ja_JP.properties
            rname = new String(dir + File.separator + baseName + "_" + language + "_" + country + ".properties");
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // PropertyResourceBundleを利用します。
                try (FileInputStream in = new FileInputStream(rfile)) {
                    return new PropertyResourceBundle(in);
                }
            }

            // .../resources/message_ja.properties
            rname = new String(dir + File.separator + baseName + "_" + language + ".properties");
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // PropertyResourceBundleを利用します。
                try (FileInputStream in = new FileInputStream(rfile)) {
                    return new PropertyResourceBundle(in);
                }
            }

            // .../resources/message.properties
            rname = new String(dir + File.separator + baseName + ".properties");
            rfile = new File(rname);
            if (rfile != null && rfile.exists()) {
                // PropertyResourceBundleを利用します。
                try (FileInputStream in = new FileInputStream(rfile)) {
                    return new PropertyResourceBundle(in);
                }
            }

            // The retry with the default locale keeps the same dir. The final fallback searches
            // the classpath rather than dir and may throw MissingResourceException.
            if (!locale.equals(Locale.getDefault())) {
                // デフォルト・ロケールでResourceBundleのロードを再帰的に実施します。
                return getBundle(baseName, Locale.getDefault(), dir);
            } else {
                // ロード失敗の場合はロード失敗時の例外(java.util.MissingResourceException)をスローしてもらうためにjava.util.ResourceBundle#getBundleメソッドを使用します。
                return ResourceBundle.getBundle(baseName, locale);
            }

        } catch (FileNotFoundException e) {
            // An I/O failure while opening or reading a properties file is printed rather than
            // propagated. Execution then falls through to the MissingResourceException below,
            // which names the file that failed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 読み込み失敗の場合もロード失敗時の例外(java.util.MissingResourceException)をスローします。
        throw new MissingResourceException("Can't read bundle " + rname, baseName, "");
    }

    /**
     * 指定ロケール及びプロパティのベースDIRを指定してResourceBundleExを生成します。
     * 
     * @param baseName
     *            リソースバンドルファイルのベースネーム
     * @param localeSpec
     *            "ja_JP_WIN","en_US","zh"の様なロケールの文字列表現
     * @param dir
     *            ベースDIR
     * @return ResourceBundleEx
     */
    public final static ResourceBundle getBundle(final String baseName, final String localeSpec, final String dir) {

        // ロケール文字列を"_"で分割した配列
        String[] parts = localeSpec.split("_");

        // ロケールの情報オブジェクト
        Locale locale = null;

        // Parses localeSpec exactly as the two-argument String overload does, then searches dir
        // instead of the classpath.
        if (parts != null) {
            // 配列の長さで"ja"のみか、"en_US"か、"ja_JP_WIN"かを判別して情報オブジェクトを生成します。
            switch (parts.length) {
            case 1:
                locale = new Locale(parts[0]);
                break;
            case 2:
                locale = new Locale(parts[0], parts[1]);
                break;
            case 3:
                locale = new Locale(parts[0], parts[1], parts[2]);
                break;
            }
        } else {
            // デフォルト・ロケールを設定します。
            locale = Locale.getDefault();
        }
        // リソースバンドルを取得します。
        return getBundle(baseName, locale, dir);
    }
}
