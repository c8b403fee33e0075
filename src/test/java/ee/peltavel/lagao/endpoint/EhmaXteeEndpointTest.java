/*
 * Starts the whole application on a random port and sends hand-built SOAP envelopes with an X-Road
 * header to /ws for the EHMAKAM1, EHMAKAM2 and EHMAAUDIT operations. Rows are saved through the
 * services first, and then the answers are checked: body elements, gzipped and Base64-encoded
 * attachments named by keha/manuseid, client faults whose message ends in a bracketed code, and
 * the echoed request header, including under concurrent load. Both repositories are emptied before
 * each test, so every count sees only the rows that test saved.
 */
package ee.peltavel.lagao.endpoint;

import static org.assertj.core.api.Assertions.assertThat;

import ee.peltavel.lagao.repository.TotoTransactionsRepository;
import ee.peltavel.lagao.repository.Totu43eStatsRepository;
import ee.peltavel.lagao.rest.model.TotoGameStats;
import ee.peltavel.lagao.rest.model.TotoTransactions;
import ee.peltavel.lagao.rest.model.Transactions;
import ee.peltavel.lagao.service.TotoTransactionsService;
import ee.peltavel.lagao.service.Totu43eStatsService;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.w3c.dom.Element;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class EhmaXteeEndpointTest {

    /**
     * The range covers January 2026 with both ends given, so a row dated 2026-02-01 falls outside
     * it.
     */
    private static final String RANGE = "<startd>2026-01-01</startd><endd>2026-01-31</endd>";

    @LocalServerPort
    int port;

    @Autowired
    Totu43eStatsService statsService;

    @Autowired
    TotoTransactionsService transactionsService;

    /**
     * The application context and database stay shared across the tests of the class, so leftover
     * rows would otherwise change the counts and the containsOnlyOnce checks.
     */
    @BeforeEach
    void clean(@Autowired Totu43eStatsRepository stats, @Autowired TotoTransactionsRepository transactions) {
        stats.deleteAll();
        transactions.deleteAll();
    }

    @Test
    void kam1ListsTheLiveStatsOfTheRange() throws Exception {
        saveStats("2026-01-10", "100.50");
        // This day lies outside the range; the count of kam1 elements below proves that it is left
        // out of the answer.
        saveStats("2026-02-01", "999.00");

        SOAPMessage response = call("<e:EHMAKAM1><keha>" + RANGE + "</keha></e:EHMAKAM1>");

        assertThat(text(response, "startd")).isEqualTo("2026-01-01");
        assertThat(response.getSOAPBody().getElementsByTagName("kam1").getLength()).isEqualTo(1);
        // saveStats sets no game type, yet KOM is expected, so the stored row gets KOM when none
        // is given.
        assertThat(text(response, "gametype")).isEqualTo("KOM");
        // The amount comes back with the scale it was saved with: "100.50", not "100.5".
        assertThat(text(response, "totalbet")).isEqualTo("100.50");
        assertThat(text(response, "totalwin")).isEqualTo("50.25");
        assertThat(text(response, "playerno")).isEqualTo("7");
    }

    @Test
    void kam2AttachesTheTransactionsOfTheRange() throws Exception {
        Transactions deposit = new Transactions();
        deposit.setDepositAmount(new BigDecimal("10.5"));
        deposit.setDepositDate(LocalDate.parse("2026-01-10").atTime(9, 30));
        TotoTransactions day = new TotoTransactions();
        day.setCasinoDay(LocalDate.parse("2026-01-10"));
        // The second transaction has every field null; it must still come out as an item, with an
        // empty depdate, exactly once.
        day.setTransactions(List.of(deposit, new Transactions()));
        transactionsService.saveTransactions(day);

        String xml = attachment(call("<e:EHMAKAM2><keha>" + RANGE + "</keha></e:EHMAKAM2>"), "ehmakam2.xml.gz");

        // The 10.5 that was saved comes back as 10.50, and the date-time is written in ISO form
        // with seconds.
        assertThat(xml).contains("<list><item><depdate>2026-01-10T09:30:00</depdate><depam>10.50</depam>")
            .containsOnlyOnce("<item><depdate></depdate>");
    }

    @Test
    void auditAttachesTheStatsOfTheGameTypeAndRefusesAnUnknownOne() throws Exception {
        saveStats("2026-01-10", "100.50");

        String xml = attachment(call("<e:EHMAAUDIT><keha>" + RANGE + "<servicecode>KOM</servicecode></keha></e:EHMAAUDIT>"),
            "ehmaaudit.xml.gz");
        // XYZ is no game type name, so this call gets a fault instead of an attachment.
        SOAPMessage fault = call("<e:EHMAAUDIT><keha>" + RANGE + "<servicecode>XYZ</servicecode></keha></e:EHMAAUDIT>");

        assertThat(xml).containsOnlyOnce("<audit><casinobday>2026-01-10</casinobday><objid>KOM</objid>");
        // Client is the fault code for a refused request value, as opposed to a server failure.
        assertThat(fault.getSOAPBody().getFault().getFaultCodeAsQName().getLocalPart()).isEqualTo("Client");
        assertThat(fault.getSOAPBody().getFault().getFaultString()).endsWith("[PROPERTY_VALUE_NOT_ACCEPTED]");
    }

    @Test
    void aBadRangeGetsAClientFaultThatKeepsTheHeader() throws Exception {
        // startd is missing here, which gives PROPERTY_IS_NULL; the next call has endd before
        // startd, which gives DATE_NOT_IN_RANGE.
        SOAPMessage missing = call("<e:EHMAKAM1><keha><endd>2026-01-31</endd></keha></e:EHMAKAM1>");
        SOAPMessage reversed = call("<e:EHMAKAM2><keha><startd>2026-01-31</startd><endd>2026-01-01</endd></keha></e:EHMAKAM2>");

        assertThat(missing.getSOAPBody().getFault().getFaultString()).endsWith("[PROPERTY_IS_NULL]");
        assertThat(reversed.getSOAPBody().getFault().getFaultString()).endsWith("[DATE_NOT_IN_RANGE]");
        // Even a fault answer carries the request's header, in order: id first and protocolVersion
        // last, with its value unchanged.
        Element header = missing.getSOAPHeader();
        assertThat(header.getFirstChild().getLocalName()).isEqualTo("id");
        assertThat(header.getLastChild().getLocalName()).isEqualTo("protocolVersion");
        assertThat(header.getLastChild().getTextContent()).isEqualTo("4.0");
    }

    @Test
    void concurrentRequestsEachGetTheirOwnHeader() throws Exception {
        // 400 requests run on 16 threads, each with its own id, to check that no request's header
        // ends up in another request's answer.
        ExecutorService pool = Executors.newFixedThreadPool(16);
        try {
            List<Future<Element>> headers = new ArrayList<>();
            for (int i = 0; i < 400; i++) {
                String id = "test-" + i;
                headers.add(pool.submit(() -> call(id, "<e:EHMAKAM1><keha>" + RANGE + "</keha></e:EHMAKAM1>").getSOAPHeader()));
            }
            for (int i = 0; i < headers.size(); i++) {
                Element header = headers.get(i).get();
                // The request header has exactly two children and no whitespace between them, so a
                // count of 2 also shows that nothing was added or duplicated.
                assertThat(header.getChildNodes().getLength()).isEqualTo(2);
                assertThat(header.getFirstChild().getTextContent()).isEqualTo("test-" + i);
            }
        } finally {
            pool.shutdown();
        }
    }

    /**
     * Only the day and the bets amount vary; wins are always 50.25 and the player count is always
     * 7.
     */
    private void saveStats(String day, String bets) {
        TotoGameStats stats = new TotoGameStats();
        stats.setCasinoDay(LocalDate.parse(day));
        stats.setBetsAmount(new BigDecimal(bets));
        stats.setWinsAmount(new BigDecimal("50.25"));
        stats.setPlayerCount(new BigDecimal(7));
        statsService.saveStats(stats);
    }

    /**
     * Uses the fixed request id test-1.
     */
    private SOAPMessage call(String body) throws Exception {
        return call("test-1", body);
    }

    private SOAPMessage call(String id, String body) throws Exception {
        // The e prefix is bound to the endpoint's own namespace, and the envelope has no
        // whitespace between elements, so child-node counts and first/last-child checks see only
        // elements.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xrd=\"http://x-road.eu/xsd/xroad.xsd\" xmlns:e=\"" + EhmaXteeEndpoint.NAMESPACE_URI + "\">"
            + "<soapenv:Header><xrd:id>" + id + "</xrd:id><xrd:protocolVersion>4.0</xrd:protocolVersion></soapenv:Header>"
            + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
        SOAPMessage request = MessageFactory.newInstance()
            .createMessage(null, new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
        // Each call opens its own SAAJ connection and blocks until the answer arrives, so the
        // concurrent test's threads share no connection.
        return SOAPConnectionFactory.newInstance().createConnection().call(request, "http://localhost:" + port + "/ws");
    }

    private static String text(SOAPMessage message, String element) throws Exception {
        // Takes the first element with this local name anywhere in the body; if there is none,
        // item(0) is null and this throws NullPointerException.
        return message.getSOAPBody().getElementsByTagName(element).item(0).getTextContent();
    }

    /**
     * The attachment that keha/manuseid names, Base64-decoded and gunzipped.
     */
    private static String attachment(SOAPMessage response, String fileName) throws Exception {
        // Expects the body to hold manuseid and the message to have at least one attachment; only
        // the first attachment is examined.
        Element reference = (Element) response.getSOAPBody().getElementsByTagName("manuseid").item(0);
        AttachmentPart part = (AttachmentPart) response.getAttachments().next();
        assertThat(reference.getAttribute("href")).isEqualTo("cid:" + part.getContentId());
        assertThat(part.getMimeHeader("Content-Disposition")[0]).contains(fileName);
        // The raw part bytes are Base64 text, so they are decoded and then gunzipped, which
        // reverses FileUtils.gzipAndEncodeXmlString.
        byte[] gzip = Base64.getDecoder().decode(part.getRawContentBytes());
        return new String(new GZIPInputStream(new ByteArrayInputStream(gzip)).readAllBytes(), StandardCharsets.UTF_8);
    }
}
