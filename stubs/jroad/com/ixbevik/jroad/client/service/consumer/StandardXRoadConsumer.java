package com.ixbevik.jroad.client.service.consumer;

import com.ixbevik.jroad.client.exception.XRoadServiceConsumptionException;
import com.ixbevik.jroad.client.service.configuration.XRoadServiceConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.namespace.QName;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.springframework.stereotype.Component;
import org.springframework.ws.WebServiceException;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.xml.transform.StringSource;
import org.w3c.dom.Node;

/**
 * Stand-in for the X-Road client library (no registry serves it). Wraps a request in a SOAP
 * message with the X-Road 4.0 header, posts it through the WebServiceTemplate to the configured
 * security server and reads the answer's body into the given XMLBeans document type.
 */
@Component
public class StandardXRoadConsumer {

  private static final String XROAD_NS = "http://x-road.eu/xsd/xroad.xsd";
  private static final String ID_NS = "http://x-road.eu/xsd/identifiers";
  private static final String[] ID_FIELDS =
      {"xRoadInstance", "memberClass", "memberCode", "subsystemCode", "serviceCode", "serviceVersion"};

  private WebServiceTemplate webServiceTemplate;

  public void setWebServiceTemplate(WebServiceTemplate webServiceTemplate) {
    this.webServiceTemplate = webServiceTemplate;
  }

  /**
   * Sends the body content as the document element of requestType and parses the answer as
   * responseType. A transport error, a SOAP fault or an unreadable answer is thrown as
   * XRoadServiceConsumptionException.
   */
  public XmlObject sendRequest(XmlObject request, SchemaType requestType, SchemaType responseType,
      XRoadServiceConfiguration configuration) throws XRoadServiceConsumptionException {
    String body = request.xmlText(new XmlOptions().setSaveSyntheticDocumentElement(requestType.getDocumentElementName()));
    List<String> header = header(configuration);
    try {
      Node answer = webServiceTemplate.sendAndReceive(configuration.getSecurityServer(), message -> {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        for (String element : header) {
          transformer.transform(new StringSource(element), ((SoapMessage) message).getSoapHeader().getResult());
        }
        transformer.transform(new StringSource(body), message.getPayloadResult());
      }, message -> {
        DOMResult result = new DOMResult();
        TransformerFactory.newInstance().newTransformer().transform(message.getPayloadSource(), result);
        return result.getNode();
      });
      return XmlBeans.getContextTypeLoader().parse(answer, responseType, null);
    } catch (WebServiceException | XmlException e) {
      throw new XRoadServiceConsumptionException(e);
    }
  }

  /**
   * The client, service, id and protocolVersion elements, each as text.
   */
  private static List<String> header(XRoadServiceConfiguration c) {
    XmlCursor cursor = XmlObject.Factory.newInstance().newCursor();
    cursor.toNextToken();
    cursor.beginElement("header");
    identifier(cursor, "client", "SUBSYSTEM", c.getClientXRoadInstance(), c.getClientMemberClass(),
        c.getClientMemberCode(), c.getClientSubsystemCode());
    identifier(cursor, "service", "SERVICE", c.getServiceXRoadInstance(), c.getServiceMemberClass(),
        c.getServiceMemberCode(), c.getServiceSubsystemCode(), c.getServiceCode(), c.getServiceVersion());
    cursor.insertElementWithText(new QName(XROAD_NS, "id", "xrd"), UUID.randomUUID().toString());
    cursor.insertElementWithText(new QName(XROAD_NS, "protocolVersion", "xrd"), c.getProtocolVersion().getCode());
    cursor.toParent();
    List<String> elements = new ArrayList<>();
    for (boolean more = cursor.toFirstChild(); more; more = cursor.toNextSibling()) {
      elements.add(cursor.xmlText());
    }
    cursor.dispose();
    return elements;
  }

  /**
   * Writes one identifier element; an absent (null) part is left out.
   */
  private static void identifier(XmlCursor cursor, String name, String objectType, String... values) {
    cursor.beginElement(new QName(XROAD_NS, name, "xrd"));
    cursor.insertAttributeWithValue(new QName(ID_NS, "objectType", "id"), objectType);
    for (int i = 0; i < values.length; i++) {
      if (values[i] != null) {
        cursor.insertElementWithText(new QName(ID_NS, ID_FIELDS[i], "id"), values[i]);
      }
    }
    cursor.toNextToken();
  }
}
