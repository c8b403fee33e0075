package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * paring echoes the query range and keha refers to the attachment; propOrder keeps paring first.
 * Same result type as the audit response, but without servicecode in the request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "paring",
    "keha"
})
@XmlRootElement(name = "EHMAKAM2Response")
public class EHMAKAM2Response {

    @XmlElement(required = true)
    protected EhmaParinguVahemik paring;
    @XmlElement(required = true)
    protected EhmaManusegaValjund keha;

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
     * @return possible object is {@link EhmaManusegaValjund }
     */
    public EhmaManusegaValjund getKeha() {
        return keha;
    }

    /**
     * Sets the value of the keha property.
     * 
     * @param value
     *            allowed object is {@link EhmaManusegaValjund }
     */
    public void setKeha(EhmaManusegaValjund value) {
        this.keha = value;
    }

}
