/*
 * Stores toto deposit and withdrawal transactions per casino day and returns them as an XML
 * attachment through AttachmentService. saveTransactions replaces the whole day in one
 * transaction: it removes the day's existing rows, then maps each incoming item to an entity
 * stamped with that day and saves it. findEhmakamTotoTransactions converts the request's date
 * range and passes it to addAttachment, which calls back into getXML and getFileName here.
 */
package ee.peltavel.lagao.service;

import ee.peltavel.lagao.enums.GameType;
import ee.peltavel.lagao.repository.TotoTransactionsRepository;
import ee.peltavel.lagao.rest.model.TotoTransactions;
import ee.peltavel.lagao.util.DateUtils;
import ee.peltavel.lagao.xsd.EhmaManusegaValjund;
import ee.peltavel.lagao.xsd.EhmaParinguVahemik;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ws.context.MessageContext;

/**
 * Implementation of TotoTransactionsService interface. 
 * Extends AttachmentService to add functionality
 * of adding attachment into soap response.
 */
@Service
public class TotoTransactionsServiceImpl extends  AttachmentService implements TotoTransactionsService {
	
	private static final String FILE_NAME = "ehmakam2.xml.gz";
	
	@Autowired
	TotoTransactionsRepository totoTransactionsRepository;
	
	@Autowired
	ModelMapper modelMapper;
		
	@Override
	@Transactional
	public void saveTransactions(TotoTransactions transactions) {
		
		// Clearing the day first makes a repeated upload for the same casino day replace its rows
		// instead of adding to them. Because of @Transactional, a runtime failure while saving
		// also rolls back this delete.
		totoTransactionsRepository.deleteByCasinoDay(transactions.getCasinoDay());
		transactions.getTransactions().forEach(data -> {
			ee.peltavel.lagao.entity.TotoTransactions totoTransactions = modelMapper.map(data, ee.peltavel.lagao.entity.TotoTransactions.class);
			// The day comes from the wrapper, overriding any value the mapper copied into the
			// entity.
			totoTransactions.setCasinoDay(transactions.getCasinoDay());
			totoTransactionsRepository.save(totoTransactions);
		});
		
	}

	@Override
	public EhmaManusegaValjund findEhmakamTotoTransactions(EhmaParinguVahemik paring, MessageContext context) {
		
		LocalDate startd = DateUtils.toLocalDate(paring.getStartd());
		LocalDate endd = DateUtils.toLocalDate(paring.getEndd());
		// No game type is passed because getXML here ignores it.
		return addAttachment(context, null, startd, endd);
		
	}
	
	@Override
	public String getXML(LocalDate startd, LocalDate endd, GameType gameType) {
		
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		xml.append("<list>");		
		// Only rows not flagged deleted are listed, and Spring Data's Between includes both ends,
		// so startd equal to endd selects a single day.
		totoTransactionsRepository.findByDeletedFalseAndCasinoDayBetween(startd, endd).forEach( data -> {
			xml.append("<item>");
			xml.append("<depdate>");
			// A missing date becomes an empty element. A present one is written without a zone,
			// with seconds and with fractional seconds only when they are non-zero.
			xml.append(data.getDepositDate() != null ? DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(data.getDepositDate()) : "");
			xml.append("</depdate>");
			xml.append("<depam>").append(data.getDepositAmount()).append("</depam>");
			xml.append("<withddate>");
			xml.append(data.getWithdrawDate() != null ? DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(data.getWithdrawDate()) : "");
			xml.append("</withddate>");
			xml.append("<withdam>").append(data.getWithdrawAmount()).append("</withdam>");
			xml.append("</item>");
			
		});
		xml.append("</list>");
		
		return xml.toString();

	}

	@Override
	public String getFileName() {
		// This name appears in the attachment's Content-Disposition header.
		return FILE_NAME;
	}
	
}
