package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Query date range. Both bounds are required xs:date values. The services pass them to inclusive
 * Between queries, so a start after the end matches nothing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehmaParinguVahemik", propOrder = {
    "startd",
    "endd"
})
public class EhmaParinguVahemik {

    // Only year, month and day are used by DateUtils.toLocalDate; any time or zone in the value is
    // ignored.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startd;
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endd;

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

}
