/*
 * JAXB type for the X-Road security category identifier, adding nothing to the fields of
 * XRoadIdentifierType.
 */
package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "XRoadSecurityCategoryIdentifierType", namespace = "http://x-road.eu/xsd/identifiers")
public class XRoadSecurityCategoryIdentifierType extends XRoadIdentifierType {
}
