/*
 * Copies the SOAP header elements of each request into its response, for both normal replies and
 * faults, and passes requests through unchanged. Each element is copied by an identity XSLT
 * transform from the request header into the response header. One transformer is kept in a field
 * and reused across calls. It is built either at first use or by afterPropertiesSet.
 */
package ee.peltavel.lagao.endpoint;

import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.EndpointInterceptor;
import org.springframework.ws.soap.SoapHeader;
import org.springframework.ws.soap.SoapHeaderElement;
import org.springframework.ws.soap.saaj.SaajSoapMessage;

public class XteeInterceptor implements EndpointInterceptor, InitializingBean {

  private Transformer transformer;

  @Override
  public boolean handleRequest(MessageContext messageContext, Object endpoint) throws Exception {
    // Returning true lets processing go on to the endpoint; the request is not changed.
    return true;
  }

  @Override
  public boolean handleResponse(MessageContext messageContext, Object endpoint) throws Exception {
    // Runs after the endpoint has built its response, so the response header already exists to
    // receive the copies.
    copyXteeHeaders(messageContext);
    return true;
  }

  @Override
  public boolean handleFault(MessageContext messageContext, Object endpoint) throws Exception {
    copyXteeHeaders(messageContext);
    return true;
  }

  @Override
  public void afterCompletion(MessageContext messageContext, Object o, Exception e) throws Exception {
  }

  private synchronized void copyXteeHeaders(MessageContext messageContext) throws TransformerException {
    // The casts assume the SAAJ message factory configured for this service; any other message
    // type throws ClassCastException.
    SaajSoapMessage soapRequest = (SaajSoapMessage) messageContext.getRequest();
    SoapHeader requestHeader = soapRequest.getSoapHeader();
    SaajSoapMessage soapResponse = (SaajSoapMessage) messageContext.getResponse();
    SoapHeader responseHeader = soapResponse.getSoapHeader();

    // Headers are only examined, not removed, so the request keeps its own elements.
    Iterator<SoapHeaderElement> iterator = requestHeader.examineAllHeaderElements();
    // Creates the transformer lazily, because afterPropertiesSet never runs for this instance. The
    // one transformer serves every request, so copying is synchronized: a Transformer is not thread-safe.
    if(transformer == null){
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      transformer = transformerFactory.newTransformer();
    }

    while (iterator.hasNext()) {
      SoapHeaderElement element = iterator.next();
      // Each element is appended to the response header in request order, and headers the endpoint
      // already set stay in place.
      transformer.transform(element.getSource(),responseHeader.getResult());
    }
  }

  @Override
  public void afterPropertiesSet() throws Exception {
    TransformerFactory transformerFactory = TransformerFactory.newInstance();
    transformer = transformerFactory.newTransformer();
  }
}
