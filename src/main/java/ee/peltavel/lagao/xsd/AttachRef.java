package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Attachment reference: href is a required attribute, and value is the element text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attachRef", propOrder = {
    "value"
})
public class AttachRef {

    // JAXB maps byte[] to base64Binary, so the bytes travel as base64 text.
    @XmlValue
    protected byte[] value;
    @XmlAttribute(name = "href", required = true)
    protected String href;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is byte[]
     */
    public void setValue(byte[] value) {
        this.value = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return possible object is {@link String }
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setHref(String value) {
        this.href = value;
    }

}
