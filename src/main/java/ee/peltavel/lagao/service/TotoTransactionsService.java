package ee.peltavel.lagao.service;

import ee.peltavel.lagao.rest.model.TotoTransactions;
import ee.peltavel.lagao.xsd.EhmaManusegaValjund;
import ee.peltavel.lagao.xsd.EhmaParinguVahemik;

import org.springframework.ws.context.MessageContext;

/**
 * Service interface for save and get TotoTransactions
 * 
 */
public interface TotoTransactionsService {

	/**
	 * Save new TotoTransactions
	 * @param totoTransactions
	 */
	void saveTransactions(TotoTransactions totoTransactions);

	/**
	 * Returns attachment with TotoTransactions parameters
	 * @param period
	 * 		Period containing start and end dates
	 * @param messageContext
	 * 		Message context from request
	 * @return attachment with parameters
	 */
	EhmaManusegaValjund findEhmakamTotoTransactions(EhmaParinguVahemik period,
			MessageContext messageContext);

}
