/*
 * Posts JSON to the /hampi endpoints through TestRestTemplate against the running application and
 * reads the result straight from the repositories. Posting the same casino day again flags the
 * earlier rows as deleted instead of removing them, so only the latest post is live. A body that
 * is refused answers 500 with code UNKNOWN and leaves the stored rows as they were. Both tables
 * are emptied before each test.
 */
package ee.peltavel.lagao.rest.controller;

import static org.assertj.core.api.Assertions.assertThat;

import ee.peltavel.lagao.entity.BaseEntity;
import ee.peltavel.lagao.entity.Totu43eStats;
import ee.peltavel.lagao.enums.GameType;
import ee.peltavel.lagao.repository.TotoTransactionsRepository;
import ee.peltavel.lagao.repository.Totu43eStatsRepository;
import ee.peltavel.lagao.rest.model.ErrorResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class HampiControllerTest {

    @Autowired
    TestRestTemplate rest;

    @Autowired
    Totu43eStatsRepository statsRepository;

    @Autowired
    TotoTransactionsRepository transactionsRepository;

    @BeforeEach
    void clean() {
        statsRepository.deleteAll();
        transactionsRepository.deleteAll();
    }

    @Test
    void postingADayAgainLeavesOneLiveStatsRow() {
        // Three posts for one day, with bets of 101, 102 and 103: all three rows remain, two of
        // them flagged deleted, and the live one holds the last amount.
        for (int bets = 101; bets <= 103; bets++) {
            assertThat(post("/hampi/toto-stats-for-date", "{\"casinoDay\":\"2026-01-10\",\"betsAmount\":" + bets
                + ",\"winsAmount\":50.25,\"playerCount\":7}").getStatusCode()).isEqualTo(HttpStatus.OK);
        }

        List<Totu43eStats> rows = statsRepository.findAll();
        List<Totu43eStats> live = live(rows);
        assertThat(rows).hasSize(3);
        assertThat(live).hasSize(1);
        assertThat(live.get(0).getBetsAmount()).isEqualByComparingTo(new BigDecimal(103));
        // The body names no game type, and the stored row still gets KOM.
        assertThat(live.get(0).getGameType()).isEqualTo(GameType.KOM);
        // Each flagged row must also carry a deletedAt time.
        assertThat(rows).filteredOn(BaseEntity::isDeleted).allMatch(row -> row.getDeletedAt() != null);
    }

    @Test
    void postingADayAgainReplacesItsTransactions() {
        post("/hampi/toto-transactions-for-date",
            "{\"casinoDay\":\"2026-01-10\",\"transactions\":[{\"depositAmount\":10.5},{\"withdrawAmount\":3}]}");
        // The first post stores two live transactions; the second post below must leave only its
        // own single transaction live.
        assertThat(live(transactionsRepository.findAll())).hasSize(2);

        post("/hampi/toto-transactions-for-date",
            "{\"casinoDay\":\"2026-01-10\",\"transactions\":[{\"depositAmount\":1234567.89}]}");

        // The amount is compared by value, so a different scale in the stored decimal still
        // passes.
        assertThat(live(transactionsRepository.findAll())).singleElement()
            .satisfies(row -> assertThat(row.getDepositAmount()).isEqualByComparingTo("1234567.89"));
    }

    @Test
    void anIncompleteBodyIsRefusedAndNothingChanges() {
        // Seeds one live transaction for the day so the refused post below can be seen to leave it
        // alone.
        post("/hampi/toto-transactions-for-date", "{\"casinoDay\":\"2026-01-10\",\"transactions\":[{\"depositAmount\":7}]}");

        // This stats body lacks betsAmount and playerCount, and the transactions body below has an
        // empty list; both get 500 with code UNKNOWN.
        ResponseEntity<ErrorResponse> stats = rest.postForEntity("/hampi/toto-stats-for-date",
            json("{\"casinoDay\":\"2026-01-10\",\"winsAmount\":50.25}"), ErrorResponse.class);
        ResponseEntity<ErrorResponse> transactions = rest.postForEntity("/hampi/toto-transactions-for-date",
            json("{\"casinoDay\":\"2026-01-10\",\"transactions\":[]}"), ErrorResponse.class);

        assertThat(stats.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat(stats.getBody().getCode()).isEqualTo("UNKNOWN");
        assertThat(transactions.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat(transactions.getBody().getCode()).isEqualTo("UNKNOWN");
        // Not even a row flagged deleted exists, so the refused stats post stored nothing.
        assertThat(statsRepository.count()).isZero();
        assertThat(live(transactionsRepository.findAll())).hasSize(1);
    }

    private ResponseEntity<String> post(String path, String body) {
        return rest.postForEntity(path, json(body), String.class);
    }

    private static HttpEntity<String> json(String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return new HttpEntity<>(body, headers);
    }

    /**
     * Drops the rows flagged deleted; the bound on BaseEntity lets the same helper serve both
     * repositories.
     */
    private static <T extends BaseEntity> List<T> live(List<T> rows) {
        return rows.stream().filter(row -> !row.isDeleted()).collect(Collectors.toList());
    }
}
