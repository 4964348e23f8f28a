/*
 * Exposes the MSG entries of an XML resource file as a ResourceBundle. Each constructor stores a
 * file path or a URL plus the locale and immediately calls init. init unmarshals the document
 * through JAXB into RESOURCE and copies each Msg id and value into the shared Properties. getKeys,
 * getLocale and handleGetObject then answer from that Properties object and the stored locale.
 */
package bellabex.i18n;

import bellabex.i18n.xml.resource.Msg;
import bellabex.i18n.xml.resource.RESOURCE;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Node;

/**
 * XmlResourceBundleはXMLベースのリソースバンドルファイルを読み込むためのクラスです。 java.util.ResourceBundleと同様の使い方が出来ます。
 * 
 *
 */
public class XmlResourceBundle extends ResourceBundle {

    /** リソースバンドルファイルのパス */
    private String path = null;

    /** 読み込んだ内容を格納する型付けされていないプロパティ */
    protected Properties props = null;

    /** XMLタグ：メッセージ用 */
    public static final String TAG_MSG = "MSG";

    /** XML属性：ID用 */
    public static final String ATR_ID = "id";

    /** ロケール情報 */
    protected Locale locale = null;

    /** リソースのURL */
    private URL url = null;

    /**
     * コンストラクタ
     * 
     * @param path
     * @param locale
     */
    public XmlResourceBundle(String path, Locale locale) {
        // Only one of path and url is set per instance, and init checks path first.
        this.path = path;
        this.locale = locale;
        init();
    }

    /**
     * コンストラクタ
     * 
     * @param url
     * @param locale
     */
    public XmlResourceBundle(URL url, Locale locale) {
        this.url = url;
        this.locale = locale;
        init();
    }

    /**
     * リソースに定義されたキーの列挙を返します。
     * 
     * @see java.util.ResourceBundle#getKeys()
     */
    @Override
    public Enumeration getKeys() {
        // Lists only the keys read from this file; no parent bundle keys are added.
        return props.keys();
    }

    /**
     * リソースのロケールを返します。
     * 
     * @see java.util.ResourceBundle#getLocale()
     */
    @Override
    public Locale getLocale() {
        return locale;
    }

    /**
     * 指定キーに対応するオブジェクトを返します。
     * 
     * @see java.util.ResourceBundle#handleGetObject(java.lang.String)
     */
    @Override
    protected Object handleGetObject(String key) {
        String value = "";
        if (props == null) {
            return null;
        }
        // A missing key yields an empty string instead of null, so ResourceBundle.getString
        // returns "" for unknown keys and neither consults a parent bundle nor throws
        // MissingResourceException.
        value = props.getProperty(key);
        return (value != null ? value : "");
    }

    /**
     * 初期化処理を行います。
     */
    public void init() {
        // Any failure, whether JAXB setup, I/O, a parse error or a null id or value rejected by
        // Properties, is caught and printed. props was already created, so the bundle keeps the
        // entries added so far, possibly none.
        try {
            // プロパティ（型付けされていない）
            props = new Properties();

            // コンテキスト
            JAXBContext ctx = JAXBContext.newInstance(RESOURCE.class);

            // アンマーシャリング
            Unmarshaller unmarshaller = ctx.createUnmarshaller();

            // 外部エンティティとDTDを処理しないパーサ
            XMLInputFactory xif = XMLInputFactory.newInstance();
            // Turning off external entities and DTD processing keeps the parser from fetching or
            // expanding content that the XML file references.
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);

            // RESOURCE
            RESOURCE resource = null;

            if (path != null) {
                // ファイルオブジェクト
                File file = new File(path);
                // XMLファイルを解析してデータオブジェクトに入れる
                try (InputStream in = new FileInputStream(file)) {
                    resource = (RESOURCE) unmarshaller.unmarshal(xif.createXMLStreamReader(new StreamSource(in, file.toURI().toASCIIString())));
                }
            } else if (url != null) {
                // XMLファイルを解析してデータオブジェクトに入れる
                try (InputStream in = url.openStream()) {
                    resource = (RESOURCE) unmarshaller.unmarshal(xif.createXMLStreamReader(in));
                }
            }

            if (resource != null) {
                // MSG要素からプロパティを生成
                List<Msg> lMsg = resource.getMSGS();
                for (Msg msg : lMsg) {
                    // Properties replaces an existing value, so when ids repeat, the last MSG in
                    // the document wins.
                    props.put(msg.getId(), msg.getValue());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ノードオブジェクトから、配下のテキストを取得する
     * 
     * @param node
     *            ノードオブジェクト
     * @return 配下のテキスト
     */
    protected String getTargetValue(Node node) {
        // Attribute and text nodes carry their own value, which is returned trimmed; elements have
        // a null node value and go on to the child scan.
        if (node.getNodeValue() != null) {
            return node.getNodeValue().trim();
        }
        // Returns the first child text that is not blank after trimming, or the trimmed content of
        // the first CDATA section reached, even if empty. Whitespace-only text is skipped, and
        // null means no such child exists.
        for (Node curNode = node.getFirstChild(); curNode != null; curNode = curNode.getNextSibling()) {
            // テキストの場合
            if (curNode.getNodeType() == Node.TEXT_NODE) {
                String val = curNode.getNodeValue().trim();
                if (val.length() != 0) {
                    return val;
                }
            } else if (curNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (curNode.getNodeValue() != null) {
                    return curNode.getNodeValue().trim();
                } else if (curNode.hasChildNodes()) {
                    // さらに配下のテキストを取得
                    return getTargetValue(curNode);
                }
            }
        }
        return null;
    }

    /**
     * ノードオブジェクトから、指定属性の値を取得する
     * 
     * @param node
     *            ノードオブジェクト
     * @param attrName
     *            指定属性名
     * @return 指定属性の値
     */
    protected String getAttrValue(Node node, String attrName) {
        String value = null;
        // An absent attribute gives null; a present one goes through getTargetValue, so its value
        // comes back trimmed.
        Node attribute = node.getAttributes().getNamedItem(attrName);
        if (attribute != null) {
            value = getTargetValue(attribute);
        }
        return value;
    }
}
