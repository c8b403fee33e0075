package ee.peltavel.lagao.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for kam1List complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kam1List", propOrder = {
    "kam1"
})
public class Kam1List {

    // Stays null until the first getKam1 call; nothing sets it directly.
    protected List<Kam1> kam1;

    /**
     * Gets the value of the kam1 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the kam1 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKam1().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Kam1 }
     * 
     * 
     */
    public List<Kam1> getKam1() {
        // Lazy creation means callers always get a non-null list, which findEhmakamTotoStats
        // relies on when it calls addAll.
        if (kam1 == null) {
            kam1 = new ArrayList<>();
        }
        return this.kam1;
    }

}
