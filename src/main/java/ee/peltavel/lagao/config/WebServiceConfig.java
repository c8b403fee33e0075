/*
 * Sets up a SOAP 1.1 web service with Spring-WS. A message dispatcher servlet handles every path
 * under /ws/, and XteeInterceptor runs around each endpoint call. The ehma WSDL and schema are
 * published from the classpath. The SAAJ message factory bean is shared by the server side and by
 * a WebServiceTemplate used for outgoing calls.
 */
package ee.peltavel.lagao.config;

import ee.peltavel.lagao.endpoint.XteeInterceptor;

import java.util.List;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;

import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.config.annotation.EnableWs;
import org.springframework.ws.config.annotation.WsConfigurerAdapter;
import org.springframework.ws.server.EndpointInterceptor;
import org.springframework.ws.soap.SoapVersion;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;
import org.springframework.ws.transport.http.MessageDispatcherServlet;
import org.springframework.ws.wsdl.wsdl11.SimpleWsdl11Definition;
import org.springframework.xml.xsd.SimpleXsdSchema;
import org.springframework.xml.xsd.XsdSchema;

@EnableWs
@Configuration
public class WebServiceConfig extends WsConfigurerAdapter {

  @Override
  public void addInterceptors(List<EndpointInterceptor> interceptors) {
    // Created with new rather than as a Spring bean, so Spring never calls its afterPropertiesSet,
    // and the interceptor must build its transformer itself.
    interceptors.add(new XteeInterceptor());
  }

  @Bean
  public ServletRegistrationBean messageDespatcherServlet(ApplicationContext applicationContext) {
    MessageDispatcherServlet servlet = new MessageDispatcherServlet();
    servlet.setApplicationContext(applicationContext);
    // Rewrites addresses inside the served WSDL to match the host and path of the incoming
    // request.
    servlet.setTransformWsdlLocations(true);
    return new ServletRegistrationBean(servlet, "/ws/*");
  }

  /**
   * The dispatcher servlet serves a WSDL definition under its bean name, so this one is reachable
   * at /ws/ehma.wsdl.
   */
  @Bean(name = "ehma")
  public SimpleWsdl11Definition simpleWsdl11Definition() {
    return new SimpleWsdl11Definition(new ClassPathResource("ehma.wsdl"));
  }

  @Bean
  public XsdSchema ehmaSchema() {
    return new SimpleXsdSchema(new ClassPathResource("ehma.xsd"));
  }

  @Bean
  public SaajSoapMessageFactory messageFactory() throws SOAPException {
    SaajSoapMessageFactory messageFactory = new SaajSoapMessageFactory();
    // Both the SAAJ factory and the declared version fix SOAP 1.1, so incoming and outgoing
    // envelopes use that format.
    messageFactory.setMessageFactory(MessageFactory.newInstance("SOAP 1.1 Protocol"));
    messageFactory.setSoapVersion(SoapVersion.SOAP_11);
    return messageFactory;
  }

  /**
   * The X-Road consumer sends EMTA requests through this template.
   */
  @Bean
  public WebServiceTemplate webServiceTemplate(SaajSoapMessageFactory messageFactory) {
    // Reusing the shared factory gives outgoing requests the same SOAP 1.1 format as the server
    // side.
    return new WebServiceTemplate(messageFactory);
  }
}
