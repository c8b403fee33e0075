package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response echoes the request body in paring and puts the result in keha. propOrder writes paring
 * first on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "paring",
    "keha"
})
@XmlRootElement(name = "EHMAAUDITResponse")
public class EHMAAUDITResponse {

    // Same type as the request keha, so the query can be returned as received.
    @XmlElement(required = true)
    protected EhmaParinguVahemikTeenusega paring;
    // Holds the attachment size and reference, not inline rows.
    @XmlElement(required = true)
    protected EhmaManusegaValjund keha;

    /**
     * Gets the value of the paring property.
     * 
     * @return possible object is {@link EhmaParinguVahemikTeenusega }
     */
    public EhmaParinguVahemikTeenusega getParing() {
        return paring;
    }

    /**
     * Sets the value of the paring property.
     * 
     * @param value
     *            allowed object is {@link EhmaParinguVahemikTeenusega }
     */
    public void setParing(EhmaParinguVahemikTeenusega value) {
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
