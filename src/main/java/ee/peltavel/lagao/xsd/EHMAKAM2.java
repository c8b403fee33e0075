package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root request element EHMAKAM2 with a date-range body. findEhmakamTotoTransactions takes this
 * type and answers with the ehmakam2.xml.gz attachment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "keha"
})
@XmlRootElement(name = "EHMAKAM2")
public class EHMAKAM2 {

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
