package bellabex.i18n.xml.resource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "msgs" })
@XmlRootElement(name = "RESOURCE")
public class RESOURCE {

    // With field access, JAXB fills this list directly, one entry per MSG child in document order.
    // required only shapes a generated schema; it is not checked during unmarshalling.
    @XmlElement(name = "MSG", required = true)
    protected List<Msg> msgs;

    /**
     * Gets the value of the msgs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the msgs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMSGS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Msg }
     * 
     * 
     */
    public List<Msg> getMSGS() {
        // The list is created lazily, so callers never get null, even when the XML has no MSG
        // elements. Changes to the returned list change this object.
        if (msgs == null) {
            msgs = new ArrayList<Msg>();
        }
        return this.msgs;
    }
}
