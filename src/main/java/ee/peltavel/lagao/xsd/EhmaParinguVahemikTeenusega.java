package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Date range plus service code, in that element order. findAuditGameStats reads servicecode as
 * the game type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehmaParinguVahemikTeenusega", propOrder = {
    "startd",
    "endd",
    "servicecode"
})
public class EhmaParinguVahemikTeenusega {

    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startd;
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endd;
    // required only forces the element to be present; an empty string still satisfies it.
    @XmlElement(required = true)
    protected String servicecode;

    /**
     * Gets the value of the startd property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getStartd() {
        return startd;
    }

    /**
     * Sets the value of the startd property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     */
    public void setStartd(XMLGregorianCalendar value) {
        this.startd = value;
    }

    /**
     * Gets the value of the endd property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getEndd() {
        return endd;
    }

    /**
     * Sets the value of the endd property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     */
    public void setEndd(XMLGregorianCalendar value) {
        this.endd = value;
    }

    /**
     * Gets the value of the servicecode property.
     * 
     * @return possible object is {@link String }
     */
    public String getServicecode() {
        return servicecode;
    }

    /**
     * Sets the value of the servicecode property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setServicecode(String value) {
        this.servicecode = value;
    }

}
