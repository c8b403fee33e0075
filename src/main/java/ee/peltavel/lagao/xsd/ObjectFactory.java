/*
 * Supplies JAXB with one factory method per bound type; each method builds a fresh object through
 * its no-argument constructor, and the @XmlRegistry annotation lets JAXB find these methods when
 * it creates objects while reading XML.
 */
package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry itself by reflection, so a public no-argument constructor has to
     * stay.
     */
    public ObjectFactory() {
    }

    /**
     * Every call returns a new, empty object, and nothing is cached, so callers own the result and
     * fill its fields themselves.
     */
    public EHMAKAM1 createEHMAKAM1() {
        return new EHMAKAM1();
    }

    public EhmaParinguVahemik createEhmaParinguVahemik() {
        return new EhmaParinguVahemik();
    }

    public EHMAKAM1Response createEHMAKAM1Response() {
        return new EHMAKAM1Response();
    }

    public Kam1List createKam1List() {
        return new Kam1List();
    }

    public EHMAKAM2 createEHMAKAM2() {
        return new EHMAKAM2();
    }

    public EHMAKAM2Response createEHMAKAM2Response() {
        return new EHMAKAM2Response();
    }

    public EhmaManusegaValjund createEhmaManusegaValjund() {
        return new EhmaManusegaValjund();
    }

    public EHMAAUDIT createEHMAAUDIT() {
        return new EHMAAUDIT();
    }

    public EhmaParinguVahemikTeenusega createEhmaParinguVahemikTeenusega() {
        return new EhmaParinguVahemikTeenusega();
    }

    public EHMAAUDITResponse createEHMAAUDITResponse() {
        return new EHMAAUDITResponse();
    }

    public AttachRef createAttachRef() {
        return new AttachRef();
    }

    public Kam1 createKam1() {
        return new Kam1();
    }
}
