package ee.peltavel.lagao.xsd;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * One row of the inline stats list per live stats row. propOrder fixes the wire order as gametype,
 * totalbet, totalwin, playerno.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kam1", propOrder = {
    "gametype",
    "totalbet",
    "totalwin",
    "playerno"
})
public class Kam1 {

    // Filled with the GameType enum constant name.
    @XmlElement(required = true)
    protected String gametype;
    // totalbet and totalwin are BigDecimal, so amounts keep their scale without floating-point
    // rounding. They are filled from betsAmount and winsAmount.
    @XmlElement(required = true)
    protected BigDecimal totalbet;
    @XmlElement(required = true)
    protected BigDecimal totalwin;
    // nonNegativeInteger is enforced by the schema only. Filled from playerCount.
    @XmlElement(required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger playerno;

    /**
     * Gets the value of the gametype property.
     * 
     * @return possible object is {@link String }
     */
    public String getGametype() {
        return gametype;
    }

    /**
     * Sets the value of the gametype property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setGametype(String value) {
        this.gametype = value;
    }

    /**
     * Gets the value of the totalbet property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getTotalbet() {
        return totalbet;
    }

    /**
     * Sets the value of the totalbet property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     */
    public void setTotalbet(BigDecimal value) {
        this.totalbet = value;
    }

    /**
     * Gets the value of the totalwin property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getTotalwin() {
        return totalwin;
    }

    /**
     * Sets the value of the totalwin property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     */
    public void setTotalwin(BigDecimal value) {
        this.totalwin = value;
    }

    /**
     * Gets the value of the playerno property.
     * 
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getPlayerno() {
        return playerno;
    }

    /**
     * Sets the value of the playerno property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     */
    public void setPlayerno(BigInteger value) {
        this.playerno = value;
    }

}
