/*
 * Answers whether a person is restricted by asking the X-Road service first. Only when that call
 * throws XRoadServiceConsumptionException does it fall back to the copy stored through the
 * repository. A failure of that fallback becomes ServiceUnavailableException. updateRestrictions
 * fetches the full list, converts both the person-code records and the name-based records into
 * Restriction rows, and saves them in one new Restrictions entity.
 */
package ee.peltavel.lagao.service;

import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2ResponseType;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiRestrictionWithPersonalCode;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiRestrictionWithoutPersonalCode;
import com.ixbevik.jroad.client.exception.XRoadServiceConsumptionException;

import ee.peltavel.lagao.entity.Restrictions;
import ee.peltavel.lagao.entity.Restrictions.Restriction;
import ee.peltavel.lagao.exceptions.ServiceUnavailableException;
import ee.peltavel.lagao.repository.RestrictionsRepository;
import ee.peltavel.lagao.util.DateUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RestrictionsService {
	private static final Logger log = LoggerFactory.getLogger(RestrictionsService.class);
	
	@Autowired
	EmtaXRoadService emtaXRoadService;
	
	@Autowired
	RestrictionsRepository restrictionsRepository;

	/**
	 * Only XRoadServiceConsumptionException leads to the database fallback; any other exception
	 * from the remote call propagates unchanged. Any exception from the repository, checked or
	 * not, is wrapped in ServiceUnavailableException, so callers get either a boolean or that
	 * exception.
	 */
	public boolean isUserHaveRestrictions(String personCode) {
		try {
			log.info("Checking restrictions from EMTA");
			return emtaXRoadService.isUserHaveRestrictions(personCode);
		} catch (XRoadServiceConsumptionException e) {
			log.error("Cannot get data from EMTA.", e);
			try {
				log.info("Checking restrictions from the database for person {}", personCode);
				
				boolean result = restrictionsRepository.isPersonHaveRestrictions(personCode);
				
				log.info("Restrictions for person {} {} in the database", personCode, result?"found":"not found");
				
				return result;
			} catch (Exception e1) {
				log.error("Cannot get restrictions from the database", e1);
				throw new ServiceUnavailableException(e1);
			}
		}
	}

	/**
	 * This overload uses the same two-step lookup, matching on first name, last name and birth
	 * date. Unlike the person-code overload, it does not log the database failure before wrapping
	 * it.
	 */
	public boolean isUserHaveRestrictions(String firstName, String lastName, LocalDate birthDate) {
		try {
			log.info("Checking restrictions from EMTA");
			return emtaXRoadService.isUserHaveRestrictions(firstName, lastName, birthDate);
		} catch (XRoadServiceConsumptionException e) {
			log.error("Cannot get data from EMTA.", e);
			try {
				log.info("Checking restrictions from the database for person {} {} {}", firstName, lastName, birthDate);
				
				boolean result = restrictionsRepository.isPersonHaveRestrictions(firstName, lastName, birthDate);
				
				log.info("Restrictions for person {} {} {} {} in the database", firstName, lastName, birthDate, result?"found":"not found");
				
				return result;
			} catch (Exception e1) {
				throw new ServiceUnavailableException(e1);
			}
		}
	}

	/**
	 * The fetch, conversion and save run in one Spring transaction. If the remote fetch fails, the
	 * error is only logged and nothing is saved. A runtime failure during conversion or save is
	 * not caught, so it propagates and, under Spring's default rules, rolls the transaction back.
	 */
	@Transactional
	public void updateRestrictions() {
		try {
			OmpiAndmedV2ResponseType ompiRestrictions = emtaXRoadService.getAllRestrictions();
			
			List<Restriction> restrictions = convert(ompiRestrictions);
			
			// Each successful run saves one new Restrictions entity that holds the whole converted
			// list.
			Restrictions entity = new Restrictions();
			entity.setRestrictions(restrictions);
			
			restrictionsRepository.save(entity);
			
		} catch (XRoadServiceConsumptionException e) {
			log.error("Cannot update restrictions from EMTA", e);
		}
		
	}
	
	/**
	 * Flattens the two sections of the response into one list, with person-code entries first and
	 * then name and birth-date entries. A null section is skipped, so a response with neither
	 * section yields an empty list.
	 */
	private List<Restriction> convert(OmpiAndmedV2ResponseType ompiRestrictions){
		
		List<Restriction> restrictions = new ArrayList<>();
		
		if(ompiRestrictions.getIsikukoodiga() != null) {
			for(OmpiRestrictionWithPersonalCode r : ompiRestrictions.getIsikukoodiga().getIsikList() ){
				Restriction restriction = new Restriction();
				// Entries keyed by person code leave the name and birth-date fields unset.
				restriction.setPersonCode(r.getIsikukood());
				restriction.setRestrictionCodes(r.getPiirangList());
				
				restrictions.add(restriction);
				
			}
		}
		
		if(ompiRestrictions.getIsikukoodita() != null) {
			for(OmpiRestrictionWithoutPersonalCode r : ompiRestrictions.getIsikukoodita().getIsikList() ){
				// Entries without a person code are identified only by first name, last name and
				// birth date, which is what the name-based lookup queries.
				Restriction restriction = new Restriction();
				restriction.setFirstName(r.getEesnimi());
				restriction.setLastName(r.getPerenimi());	
				// The birth date is passed through DateUtils.format before it is stored on the
				// entity.
				restriction.setBirthDate(DateUtils.format(r.getSynnikuupaev()));
				restriction.setRestrictionCodes(r.getPiirangList());
				
				restrictions.add(restriction);
				
			}
		}		
		
		return restrictions;
		
	}
}
