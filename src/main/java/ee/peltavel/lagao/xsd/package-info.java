/**
 * This is the default namespace for the package. The identifier types set their own namespace
 * instead.
 */
@XmlSchema(namespace = "http://member-service.x-road.example")
package ee.peltavel.lagao.xsd;

import javax.xml.bind.annotation.XmlSchema;
