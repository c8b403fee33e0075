package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root request element EHMAKAM1. Its keha is a plain date range without service code, the type
 * findEhmakamTotoStats reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "keha"
})
@XmlRootElement(name = "EHMAKAM1")
public class EHMAKAM1 {

    @XmlElement(required = true)
    protected EhmaParinguVahemik keha;

    /**
     * Gets the value of the keha property.
     * 
     * @return possible object is {@link EhmaParinguVahemik }
     */
    public EhmaParinguVahemik getKeha() {
        return keha;
    }

    /**
     * Sets the value of the keha property.
     * 
     * @param value
     *            allowed object is {@link EhmaParinguVahemik }
     */
    public void setKeha(EhmaParinguVahemik value) {
        this.keha = value;
    }

}
