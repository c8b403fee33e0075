package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root request element EHMAAUDIT. Its keha carries a date range plus service code, the body type
 * findAuditGameStats takes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "keha"
})
@XmlRootElement(name = "EHMAAUDIT")
public class EHMAAUDIT {

    @XmlElement(required = true)
    protected EhmaParinguVahemikTeenusega keha;

    /**
     * Gets the value of the keha property.
     * 
     * @return possible object is {@link EhmaParinguVahemikTeenusega }
     */
    public EhmaParinguVahemikTeenusega getKeha() {
        return keha;
    }

    /**
     * Sets the value of the keha property.
     * 
     * @param value
     *            allowed object is {@link EhmaParinguVahemikTeenusega }
     */
    public void setKeha(EhmaParinguVahemikTeenusega value) {
        this.keha = value;
    }

}
