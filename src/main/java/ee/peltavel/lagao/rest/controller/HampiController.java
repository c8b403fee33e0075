/*
 * Receives daily toto data as JSON over POST under /hampi: one endpoint for game statistics, one
 * for transactions. Because of @Valid, Spring validates each body before the handler runs; the
 * handler logs it and passes it to its service to save, and a completed call answers 200 with no
 * body.
 */
package ee.peltavel.lagao.rest.controller;

import ee.peltavel.lagao.rest.model.TotoGameStats;
import ee.peltavel.lagao.rest.model.TotoTransactions;
import ee.peltavel.lagao.service.TotoTransactionsService;
import ee.peltavel.lagao.service.Totu43eStatsService;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/hampi")
@RestController
public class HampiController {
    private static final Logger log = LoggerFactory.getLogger(HampiController.class);

    @Autowired
    TotoTransactionsService totoTransactionsService;

    @Autowired
    Totu43eStatsService totoStatsService;

    @PostMapping(path = "/toto-stats-for-date")
    @ResponseStatus(HttpStatus.OK)
    public void postStats(@Valid @RequestBody TotoGameStats stats){
        // The placeholder is filled with the whole stats object through its toString.
        log.info("Received statistics for date: {}. Saving.", stats);
        totoStatsService.saveStats(stats);
    }

    @PostMapping(path = "/toto-transactions-for-date")
    @ResponseStatus(HttpStatus.OK)
    public void postTransactions(@Valid @RequestBody TotoTransactions transactions){
        log.info("Received transactions for date: {}. Saving.", transactions);
        // Any exception from saving escapes the handler, so no 200 is sent for that request.
        totoTransactionsService.saveTransactions(transactions);
    }
}
