package emta;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the tax board's (EMTA) X-Road restriction service, which cannot be had here. JDK
 * only; started as {@code java stubs/emta/EmtaStandIn.java <port> <register file>}.
 *
 * <p>It keeps the restriction register read from the file (one person a line: personal code;
 * first name; last name; birth date yyyy-MM-dd; restriction codes separated by commas; # starts a
 * comment) and answers ompiKontrollV2 (the person's restriction codes, by personal code, or by
 * first name, last name and birth date) and ompiAndmedV2 (the whole register). The request's
 * X-Road header comes back in the answer; anything else gets a SOAP fault.
 */
public class EmtaStandIn {

  private static final String NS = "http://emta-v6.x-road.eu";

  public static void main(String[] args) throws IOException {
    HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
    System.out.println("EMTA stand-in on http://localhost:" + server.getAddress().getPort());
  }

  /**
   * Port 0 takes a free port.
   */
  public static HttpServer start(int port, Path register) throws IOException {
    List<String[]> persons = new ArrayList<>();
    for (String line : Files.readAllLines(register)) {
      if (!line.isBlank() && !line.startsWith("#")) {
        persons.add(line.split(";", -1));
      }
    }
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> answer(exchange, persons));
    server.start();
    return server;
  }

  private static void answer(HttpExchange exchange, List<String[]> persons) throws IOException {
    int status = 200;
    String header = "";
    String body;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
      Node soapHeader = request.getElementsByTagNameNS("*", "Header").item(0);
      header = soapHeader == null ? "" : children(soapHeader);
      Element operation = firstElement(request.getElementsByTagNameNS("*", "Body").item(0));
      if ("ompiKontrollV2".equals(operation.getLocalName())) {
        body = "<keha>" + codes(match(persons, operation)) + "</keha>";
      } else if ("ompiAndmedV2".equals(operation.getLocalName())) {
        body = "<keha>" + register(persons) + "</keha>";
      } else {
        throw new IllegalArgumentException("Unknown service " + operation.getLocalName());
      }
      body = "<e:" + operation.getLocalName() + "Response xmlns:e=\"" + NS + "\">" + body
          + "</e:" + operation.getLocalName() + "Response>";
    } catch (Exception e) {
      status = 500;
      body = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>" + e.getMessage()
          + "</faultstring></SOAP-ENV:Fault>";
    }
    byte[] bytes = ("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
        + "<SOAP-ENV:Header>" + header + "</SOAP-ENV:Header><SOAP-ENV:Body>" + body
        + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /**
   * The register's persons that the request names: by personal code when it has one, else by
   * first name, last name and birth date (a date's time zone is not compared).
   */
  private static List<String[]> match(List<String[]> persons, Element operation) {
    String code = text(operation, "isikukood");
    String firstName = text(operation, "eesnimi");
    String lastName = text(operation, "perenimi");
    String birthDate = text(operation, "synnikuupaev");
    List<String[]> found = new ArrayList<>();
    for (String[] person : persons) {
      boolean same = !code.isEmpty() ? code.equals(person[0])
          : person[0].isEmpty() && firstName.equals(person[1]) && lastName.equals(person[2])
              && birthDate.length() >= 10 && birthDate.substring(0, 10).equals(person[3]);
      if (same) {
        found.add(person);
      }
    }
    return found;
  }

  private static String register(List<String[]> persons) {
    StringBuilder withCode = new StringBuilder();
    StringBuilder withoutCode = new StringBuilder();
    for (String[] person : persons) {
      if (!person[0].isEmpty()) {
        withCode.append("<isik><isikukood>").append(person[0]).append("</isikukood>")
            .append(codes(List.<String[]>of(person))).append("</isik>");
      } else {
        withoutCode.append("<isik><eesnimi>").append(person[1]).append("</eesnimi><perenimi>").append(person[2])
            .append("</perenimi><synnikuupaev>").append(person[3]).append("</synnikuupaev>")
            .append(codes(List.<String[]>of(person))).append("</isik>");
      }
    }
    return "<isikukoodiga>" + withCode + "</isikukoodiga><isikukoodita>" + withoutCode + "</isikukoodita>";
  }

  private static String codes(List<String[]> persons) {
    StringBuilder codes = new StringBuilder();
    for (String[] person : persons) {
      for (String code : person[4].split(",")) {
        if (!code.isBlank()) {
          codes.append("<piirang>").append(code.trim()).append("</piirang>");
        }
      }
    }
    return codes.toString();
  }

  private static String text(Element parent, String name) {
    Node node = parent.getElementsByTagNameNS("*", name).item(0);
    return node == null ? "" : node.getTextContent().trim();
  }

  private static Element firstElement(Node parent) {
    Node node = parent.getFirstChild();
    while (!(node instanceof Element)) {
      node = node.getNextSibling();
    }
    return (Element) node;
  }

  private static String children(Node parent) throws Exception {
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter out = new StringWriter();
    for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
      transformer.transform(new DOMSource(node), new StreamResult(out));
    }
    return out.toString();
  }
}
