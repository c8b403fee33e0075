/**
 * Sets the default XML namespace for all JAXB-mapped types in this package.
 */
@XmlSchema(namespace = "http://ehma-14501065.x-road.eu")
package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlSchema;
