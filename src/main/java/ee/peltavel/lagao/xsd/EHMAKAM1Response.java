package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the other responses, the result is an inline Kam1List, not an attachment reference.
 * paring echoes the request range and is written first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "paring",
    "keha"
})
@XmlRootElement(name = "EHMAKAM1Response")
public class EHMAKAM1Response {

    @XmlElement(required = true)
    protected EhmaParinguVahemik paring;
    @XmlElement(required = true)
    protected Kam1List keha;

    /**
     * Gets the value of the paring property.
     * 
     * @return possible object is {@link EhmaParinguVahemik }
     */
    public EhmaParinguVahemik getParing() {
        return paring;
    }

    /**
     * Sets the value of the paring property.
     * 
     * @param value
     *            allowed object is {@link EhmaParinguVahemik }
     */
    public void setParing(EhmaParinguVahemik value) {
        this.paring = value;
    }

    /**
     * Gets the value of the keha property.
     * 
     * @return possible object is {@link Kam1List }
     */
    public Kam1List getKeha() {
        return keha;
    }

    /**
     * Sets the value of the keha property.
     * 
     * @param value
     *            allowed object is {@link Kam1List }
     */
    public void setKeha(Kam1List value) {
        this.keha = value;
    }

}
