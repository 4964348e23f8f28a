package bellabex.i18n;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * MessageResourceBundleは、リソース・バンドル（もしくはリソースバンドル・ファイル）を読み込むためのクラスです。 java.util.ResourceBundleと同様の使い方が出来ます。
 * 
 *
 */
public class MessageResourceBundle {

    /** ResourceBundle */
    private ResourceBundle rb = null;

    /**
     * コンストラクタ
     * 
     * @param rb
     *            ResourceBundle
     */
    public MessageResourceBundle(final ResourceBundle rb) {
        // A null bundle is accepted here. Every accessor below dereferences rb, so each call would
        // then throw NullPointerException.
        this.rb = rb;
    }

    /**
     * ResourceBundleを取得します。
     * 
     * @return ResourceBundle
     */
    public ResourceBundle getBundle() {
        return rb;
    }

    /**
     * ResourceBundleに定義されたキーの列挙を取得します。
     * 
     * @see java.util.ResourceBundle#getKeys()
     * @return Enumeration
     */
    public Enumeration getKeys() {
        return rb.getKeys();
    }

    /**
     * ResourceBundleのロケールを取得します。
     * 
     * @see java.util.ResourceBundle#getLocale()
     * @return Locale
     */
    public Locale getLocale() {
        return rb.getLocale();
    }

    /**
     * 指定キーに対応する文字列の取得します。
     * 
     * @see java.util.ResourceBundle#getString(java.lang.String)
     * @param key
     *            キー
     * @return 指定キーに対応する文字列
     */
    public String getString(String key) {
        return rb.getString(key);
    }

    /**
     * 指定キーに対応するオブジェクトの取得します。
     * 
     * @see java.util.ResourceBundle#getObject(java.lang.String)
     * @param key
     *            キー
     * @return 指定キーに対応するオブジェクト
     */
    public Object getObject(String key) {
        return rb.getObject(key);
    }

    /**
     * 指定キーに対応する文字列のパラメータを置き換えた文字列を取得します。
     * 
     * @param key
     *            キー
     * @param args
     *            パラメータ
     * @return 指定キーに対応する文字列のパラメータを置き換えた文字列
     */
    public String getString(final String key, final Object[] args) {
        // With a standard ResourceBundle, a missing key throws MissingResourceException before any
        // formatting happens.
        String res = rb.getString(key);
        // The pattern follows MessageFormat rules. A single quote starts quoted text, so a literal
        // apostrophe must be written as two quotes. A placeholder with no matching argument stays
        // as "{n}". Numbers and dates are formatted with the JVM default locale, not getLocale().
        return MessageFormat.format(res, args);
    }

    /**
     * 指定キーに対応する文字列に書式指定したMessageFormatを取得します。
     * 
     * @param key
     *            キー
     * @return 指定キーに対応する文字列に書式指定したMessageFormat
     */
    public MessageFormat getMessageFormat(final String key) {
        // A new instance is made on each call, so a caller can change its formats or locale
        // without affecting other callers.
        return new MessageFormat(rb.getString(key));
    }
}
