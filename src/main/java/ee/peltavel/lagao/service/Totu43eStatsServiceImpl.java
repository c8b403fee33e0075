/*
 * Keeps toto game statistics per casino day and serves them in two forms: a plain Kam1List payload
 * and an XML audit attachment built through AttachmentService. saveStats keeps at most one live
 * row per day by soft-deleting earlier rows. Every read therefore filters on the deleted flag to
 * see only the latest figures. findAuditGameStats turns the request's service code into a
 * GameType. It then passes that type to addAttachment, which calls back into getXML.
 */
package ee.peltavel.lagao.service;

import ee.peltavel.lagao.entity.Totu43eStats;
import ee.peltavel.lagao.enums.GameType;
import ee.peltavel.lagao.repository.Totu43eStatsRepository;
import ee.peltavel.lagao.rest.model.TotoGameStats;
import ee.peltavel.lagao.util.DateUtils;
import ee.peltavel.lagao.xsd.EhmaManusegaValjund;
import ee.peltavel.lagao.xsd.EhmaParinguVahemik;
import ee.peltavel.lagao.xsd.EhmaParinguVahemikTeenusega;
import ee.peltavel.lagao.xsd.Kam1;
import ee.peltavel.lagao.xsd.Kam1List;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ws.context.MessageContext;

/**
 * Implementation of Totu43eStatsService interface. 
 * Extends AttachmentService to add functionality
 * of adding attachment into soap response.
 */
@Service
public class Totu43eStatsServiceImpl extends AttachmentService implements Totu43eStatsService {

	private static final String FILE_NAME = "ehmaaudit.xml.gz";
	
	@Autowired
	Totu43eStatsRepository totoStatsRepository;
		
	@Autowired
	ModelMapper modelMapper;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public Totu43eStats saveStats(TotoGameStats totoGameStats) {
		// The live row of the casino day, if any, is soft-deleted by setting the flag and timestamp,
		// not removed; rows deleted earlier are left as they are. A new row is then inserted, and
		// both steps share one transaction.
		LocalDate casinoDay = totoGameStats.getCasinoDay();
		// Passing the same day as both inclusive bounds selects exactly that casino day.
		totoStatsRepository.findByDeletedFalseAndCasinoDayBetween(casinoDay, casinoDay).forEach(data -> {
			data.setDeletedAt(LocalDateTime.now());
			data.setDeleted(true);
			totoStatsRepository.save(data);
		});
		Totu43eStats totoStats =  modelMapper.map(totoGameStats, Totu43eStats.class);
		// The stored game type is always KOM, whatever the incoming stats carry.
		totoStats.setGameType(GameType.KOM);
		return totoStatsRepository.save(totoStats);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EhmaManusegaValjund findAuditGameStats(EhmaParinguVahemikTeenusega keha, MessageContext context) {
		LocalDate startd = DateUtils.toLocalDate(keha.getStartd());
		LocalDate endd = DateUtils.toLocalDate(keha.getEndd());
		// Enum valueOf needs an exact, case-sensitive constant name. Any other service code throws
		// IllegalArgumentException, and a null code throws NullPointerException, before any
		// attachment is built.
		GameType gameType = GameType.valueOf(keha.getServicecode());
		return addAttachment(context, gameType, startd, endd);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Kam1List findEhmakamTotoStats(EhmaParinguVahemik keha) {

		Kam1List kam1List = new Kam1List();

		LocalDate startd = DateUtils.toLocalDate(keha.getStartd());
		LocalDate endd = DateUtils.toLocalDate(keha.getEndd());
		// Each live stat in the range becomes one Kam1 with its game type name, player count, bets
		// and wins. This lookup ignores game type, so all types are returned, and a range with no
		// rows yields an empty list.
		List<Kam1> list = totoStatsRepository.findByDeletedFalseAndCasinoDayBetween(startd, endd).stream().map(stat -> {
			Kam1 kam1 = new Kam1();
				kam1.setGametype(stat.getGameType().name());
				kam1.setPlayerno(stat.getPlayerCount());
				kam1.setTotalbet(stat.getBetsAmount());
				kam1.setTotalwin(stat.getWinsAmount());
				return kam1;
			}).collect(Collectors.toList());

		kam1List.getKam1().addAll(list);
		return kam1List;

	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getXML(LocalDate startd, LocalDate endd, GameType gameType) {
		
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		xml.append("<attachment>");

		// Unlike findEhmakamTotoStats, this lookup also filters by the requested game type.
		totoStatsRepository.findByDeletedFalseAndGameTypeIsAndCasinoDayBetween(gameType, startd, endd).forEach(data -> {
			xml.append("<audit>");
			xml.append("<casinobday>").append(data.getCasinoDay()).append("</casinobday>");
			xml.append("<objid>").append(data.getGameType()).append("</objid>");
			// createtime uses the value's own string form, while moditime is formatted with
			// ISO_LOCAL_DATE_TIME and is left empty when the row was never modified.
			xml.append("<createtime>").append(data.getCreatedAt()).append("</createtime>");
			xml.append("<moditime>");
			xml.append(	data.getModifiedAt() != null ? DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(data.getModifiedAt()) : "");
			xml.append("</moditime>");
			xml.append("</audit>");
		});

		xml.append("</attachment>");
		return xml.toString();
	}

	@Override
	public String getFileName() {
		// This name appears in the attachment's Content-Disposition header.
		return FILE_NAME;
	}

}
