/*
 * Declares the statistics operations: storing one game statistics record, and two date-range
 * queries answered either as a Kam1List or as a non-negative number with an attachment reference.
 */
package ee.peltavel.lagao.service;

import ee.peltavel.lagao.entity.Totu43eStats;
import ee.peltavel.lagao.rest.model.TotoGameStats;
import ee.peltavel.lagao.xsd.EhmaManusegaValjund;
import ee.peltavel.lagao.xsd.EhmaParinguVahemik;
import ee.peltavel.lagao.xsd.EhmaParinguVahemikTeenusega;
import ee.peltavel.lagao.xsd.Kam1List;

import org.springframework.ws.context.MessageContext;

public interface Totu43eStatsService {

	Totu43eStats saveStats(TotoGameStats totoGameStats);

	Kam1List findEhmakamTotoStats(EhmaParinguVahemik body);

	/**
	 * Also receives the MessageContext, which gives implementations the whole web-service message
	 * rather than just the body.
	 */
	EhmaManusegaValjund findAuditGameStats(
			EhmaParinguVahemikTeenusega keha,
			MessageContext message);

}
