package ee.peltavel.lagao.service;

import com.ixbevik.jroad.client.emtav6.database.EmtaV6XRoadDatabase;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2Document;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2ResponseDocument;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2ResponseType;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiKontrollV2Document;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiKontrollV2RequestType;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiKontrollV2ResponseDocument;
import com.ixbevik.jroad.client.exception.XRoadServiceConsumptionException;
import com.ixbevik.jroad.client.service.XRoadDatabaseService;

import ee.peltavel.lagao.config.Config;

import java.math.BigInteger;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EmtaXRoadServiceImpl extends XRoadDatabaseService implements EmtaXRoadService {

	private static final Logger log = LoggerFactory.getLogger(EmtaXRoadServiceImpl.class);

	@Autowired
	EmtaV6XRoadDatabase emtaV6XRoadDatabase;
	@Autowired
	Config properties;

	/**
	 * Checks if user have restrictions by person code.
	 *
	 * @param personCode
	 *            - person code to check.
	 * @return true - if user have one of the defined restrictions.
	 * @throws XRoadServiceConsumptionException
	 *             -if some errors occurred during service consumption.
	 */
	@Override
	public boolean isUserHaveRestrictions(String personCode) throws XRoadServiceConsumptionException {
		log.info("Checking restrictions for person {}.", personCode);
		OmpiKontrollV2Document.OmpiKontrollV2 request = OmpiKontrollV2Document.OmpiKontrollV2.Factory.newInstance();
		request.setKeha(OmpiKontrollV2RequestType.Factory.newInstance());
		request.getKeha().setIsikukood(personCode);
		OmpiKontrollV2ResponseDocument.OmpiKontrollV2Response response = emtaV6XRoadDatabase.ompiKontrollV2V2(request);

		boolean result = isUserHaveRestrictions(response);

		log.info("Person {} {} restrictions.", personCode, result ? "have" : "dont have");
		return result;
	}

	/**
	 * Check if user have restrictions in response.
	 *
	 * @param response
	 *            - response.
	 * @return - true if the response contains one of the configured restriction codes.
	 */
	private boolean isUserHaveRestrictions(OmpiKontrollV2ResponseDocument.OmpiKontrollV2Response response) {
		// Any error from the service call above propagates as XRoadServiceConsumptionException
		// before this check runs.
		List<BigInteger> list = response.getKeha().getPiirangList();
		// A null or empty restriction list means the person has no restrictions.
		if (list != null && !list.isEmpty()) {
			for (BigInteger value : list) {
				// Any configured code matching any returned value counts, and the first match ends
				// the search. An empty configured list always yields false.
				for (int code : properties.getRestrictionCodes()) {
					// Only intValue() is compared, so only the low 32 bits of each returned value
					// take part.
					if (value.intValue() == code) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks if some person have restrictions.
	 *
	 * @param firstName
	 *            - first name.
	 * @param lastName
	 *            - last name.
	 * @param birthDate
	 *            - date of birth.
	 * @return true - if person have one of the defined restrictions.
	 * @throws XRoadServiceConsumptionException
	 *             - if some errors occurred during service consumption.
	 */
	@Override
	public boolean isUserHaveRestrictions(String firstName, String lastName, LocalDate birthDate)
			throws XRoadServiceConsumptionException {
		log.info("Checking restrictions for person {} {} {}.", firstName, lastName, birthDate);

		Calendar calendarBirthDate = Calendar.getInstance();
		// Date.valueOf takes the start of the day in the default time zone, and
		// Calendar.getInstance also uses the default zone. A null birthDate throws
		// NullPointerException here.
		calendarBirthDate.setTime(Date.valueOf(birthDate));

		OmpiKontrollV2Document.OmpiKontrollV2 request = OmpiKontrollV2Document.OmpiKontrollV2.Factory.newInstance();
		request.setKeha(OmpiKontrollV2RequestType.Factory.newInstance());
		request.getKeha().setEesnimi(firstName);
		request.getKeha().setPerenimi(lastName);
		request.getKeha().setSynnikuupaev(calendarBirthDate);
		OmpiKontrollV2ResponseDocument.OmpiKontrollV2Response response = emtaV6XRoadDatabase.ompiKontrollV2V2(request);

		boolean result = isUserHaveRestrictions(response);

		log.info("Person {} {} {} {} restrictions.", firstName, lastName, birthDate, result ? "have" : "dont have");
		return result;
	}

	/**
	 * Get all available restrictions.
	 *
	 * @return restriction items.
	 * @throws XRoadServiceConsumptionException
	 *             - if some error occurred during x-road service consumption.
	 */
	@Override
	public OmpiAndmedV2ResponseType getAllRestrictions() throws XRoadServiceConsumptionException {
		log.info("Retrieving all restrictions");
		OmpiAndmedV2Document.OmpiAndmedV2 request = OmpiAndmedV2Document.OmpiAndmedV2.Factory.newInstance();
		// The request has no body parameters, so every restriction is requested.
		request.setKeha(null);
		OmpiAndmedV2ResponseDocument.OmpiAndmedV2Response response = emtaV6XRoadDatabase.ompiAndmedV2V2(request);
		return response.getKeha();
	}

}
