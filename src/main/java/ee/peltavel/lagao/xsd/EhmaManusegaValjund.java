package ee.peltavel.lagao.xsd;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Attachment result: suurus then manuseid, in that element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ehmaManusegaValjund", propOrder = {
    "suurus",
    "manuseid"
})
public class EhmaManusegaValjund {

    // Limited to nonNegativeInteger only in the schema; BigInteger itself does not stop a negative
    // value being set.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger suurus;
    // nillable means a null reference is written as an element marked xsi:nil rather than omitted,
    // so the required element is still present.
    @XmlElement(required = true, nillable = true)
    protected AttachRef manuseid;

    /**
     * Gets the value of the suurus property.
     * 
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getSuurus() {
        return suurus;
    }

    /**
     * Sets the value of the suurus property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     */
    public void setSuurus(BigInteger value) {
        this.suurus = value;
    }

    /**
     * Gets the value of the manuseid property.
     * 
     * @return possible object is {@link AttachRef }
     */
    public AttachRef getManuseid() {
        return manuseid;
    }

    /**
     * Sets the value of the manuseid property.
     * 
     * @param value
     *            allowed object is {@link AttachRef }
     */
    public void setManuseid(AttachRef value) {
        this.manuseid = value;
    }

}
