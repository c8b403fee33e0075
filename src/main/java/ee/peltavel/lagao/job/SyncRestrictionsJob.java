/*
 * Periodically refreshes the stored restriction data by calling the restrictions service from a
 * Spring-scheduled task, logging before and after each run.
 */
package ee.peltavel.lagao.job;

import ee.peltavel.lagao.service.RestrictionsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class SyncRestrictionsJob {

	private final static Logger LOG = LoggerFactory.getLogger(SyncRestrictionsJob.class);

	@Autowired
	RestrictionsService restrictionsService;

	/**
	 * 1*60*60*1000 = 3,600,000 ms, so runs are one hour apart, counted from the end of the
	 * previous run; the first run starts 10 s after startup.
	 */
	@Scheduled(fixedDelay = 1 * 60 * 60 * 1000, initialDelay = 10000)
	public void execute() {
		LOG.info("Start syncing restrictions from EMTA");
		// If this throws, the completion log line is skipped and the next run still comes an hour
		// later.
		restrictionsService.updateRestrictions();
		LOG.info("New restrictions retrieved and saved in the database.");
	}
}
