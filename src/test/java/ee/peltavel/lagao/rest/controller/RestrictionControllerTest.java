package ee.peltavel.lagao.rest.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.sun.net.httpserver.HttpServer;

import ee.peltavel.lagao.config.ApplicationProperties;
import ee.peltavel.lagao.entity.Restrictions;
import ee.peltavel.lagao.job.SyncRestrictionsJob;
import ee.peltavel.lagao.repository.RestrictionsRepository;

import emta.EmtaStandIn;

import java.io.IOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs against the EMTA stand-in from stubs/emta, started in-process on a free port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RestrictionControllerTest {

    /**
     * MARI is expected to be restricted and JAAN not; the birth date uses the ISO yyyy-MM-dd form
     * that RestrictionRequest parses.
     */
    private static final String MARI = "name=MARI&surname=MAASIKAS&birthDate=1985-02-03";
    private static final String JAAN = "name=JAAN&surname=TAMM&birthDate=1970-12-31";

    /**
     * Static because it is started from the static property source method and stopped in the
     * static AfterAll method.
     */
    static HttpServer emta;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    RestrictionsRepository restrictionsRepository;

    @Autowired
    SyncRestrictionsJob syncRestrictionsJob;

    @Autowired
    ApplicationProperties properties;

    @DynamicPropertySource
    static void securityServer(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 takes a free port, and the register path is resolved against the working
        // directory.
        emta = EmtaStandIn.start(0, Path.of("stubs/emta/register.txt"));
        registry.add("app.xroad.security-server.url", () -> "http://localhost:" + emta.getAddress().getPort() + "/");
    }

    @AfterAll
    static void stop() {
        emta.stop(0);
    }

    @BeforeEach
    void clean() {
        restrictionsRepository.deleteAll();
    }

    @Test
    void aPersonalCodeIsCheckedLive() {
        assertThat(check("personalCode=38001085718")).isEqualTo("{\"restriction\":\"YES\"}");
        assertThat(check("personalCode=49002124277")).isEqualTo("{\"restriction\":\"NO\"}");
        assertThat(check("personalCode=38502030008")).isEqualTo("{\"restriction\":\"NO\"}");
    }

    @Test
    void aNameAndBirthDateAreCheckedLive() {
        assertThat(check(MARI)).isEqualTo("{\"restriction\":\"YES\"}");
        assertThat(check(JAAN)).isEqualTo("{\"restriction\":\"NO\"}");
    }

    @Test
    void aBadOrIncompleteRequestGets400() {
        // The code differs from a valid one only in its check digit, which yields 400 with
        // ERR_BAD_PERSONAL_CODE; the request after it lacks birthDate and yields
        // ERR_MISSING_PARAMETERS.
        ResponseEntity<String> badCode = rest.getForEntity("/totos-restrictions?personalCode=38001085719", String.class);
        ResponseEntity<String> noBirthDate = rest.getForEntity("/totos-restrictions?name=MARI&surname=MAASIKAS", String.class);

        assertThat(badCode.getStatusCodeValue()).isEqualTo(400);
        assertThat(badCode.getBody()).contains("\"code\":\"ERR_BAD_PERSONAL_CODE\"");
        assertThat(noBirthDate.getStatusCodeValue()).isEqualTo(400);
        assertThat(noBirthDate.getBody()).contains("\"code\":\"ERR_MISSING_PARAMETERS\"");
    }

    @Test
    void theSyncStoresTheWholeRegisterAsOneRow() {
        // The job is run directly rather than waiting for its schedule.
        syncRestrictionsJob.execute();

        List<Restrictions> rows = restrictionsRepository.findAll();
        assertThat(rows).hasSize(1);
        // The register file holds five persons; the codes 1 and 4 must come back as BigIntegers in
        // file order.
        assertThat(rows.get(0).getRestrictions()).hasSize(5)
            .anySatisfy(r -> {
                assertThat(r.getPersonCode()).isEqualTo("38001085718");
                assertThat(r.getRestrictionCodes()).containsExactly(BigInteger.ONE, BigInteger.valueOf(4));
            })
            .anySatisfy(r -> {
                assertThat(r.getFirstName()).isEqualTo("MARI");
                assertThat(r.getBirthDate()).isEqualTo("1985-02-03");
            });
    }

    @Test
    void anUnreachableSecurityServerFallsBackToTheStoredCopy() throws IOException {
        // Syncs first so that a stored copy exists before the server becomes unreachable.
        syncRestrictionsJob.execute();
        String url = properties.getXroad().getSecurityServer().getUrl();
        // Binding port 0 and closing the socket at once yields a port on which nothing listens
        // afterwards, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            // The test relies on the application reading the URL from this shared bean at each
            // call.
            properties.getXroad().getSecurityServer().setUrl("http://localhost:" + socket.getLocalPort() + "/");
        }
        try {
            assertThat(check("personalCode=38001085718")).isEqualTo("{\"restriction\":\"YES\"}");
            assertThat(check("personalCode=49002124277")).isEqualTo("{\"restriction\":\"NO\"}");
            assertThat(check(MARI)).isEqualTo("{\"restriction\":\"YES\"}");
            assertThat(check(JAAN)).isEqualTo("{\"restriction\":\"NO\"}");
        } finally {
            properties.getXroad().getSecurityServer().setUrl(url);
        }
    }

    private String check(String query) {
        // The body is read as a raw string, so the checks compare exact JSON text.
        return rest.getForObject("/totos-restrictions?" + query, String.class);
    }
}
