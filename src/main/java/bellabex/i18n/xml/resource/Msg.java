/*
 * Maps one MSG element for JAXB by binding the fields directly: the element's text becomes value
 * and its required id attribute becomes id. Only getters are declared here, so the data comes from
 * JAXB filling the fields when it reads XML.
 */
package bellabex.i18n.xml.resource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * MSG要素（&lt;MSG id="キー"&gt;テキスト&lt;/MSG&gt;）に対応するクラスです。
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
public class Msg {

    /** MSG要素のテキスト */
    @XmlValue
    protected String value;

    /** id属性 */
    @XmlAttribute(name = "id", required = true)
    protected String id;

    /**
     * MSG要素のテキストを取得します。
     * 
     * @return テキスト
     */
    public String getValue() {
        return value;
    }

    /**
     * id属性の値を取得します。
     * 
     * @return id
     */
    public String getId() {
        return id;
    }
}
