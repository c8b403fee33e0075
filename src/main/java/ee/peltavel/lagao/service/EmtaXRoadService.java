/*
 * Declares the restriction lookups against the EMTA X-Road service: a yes/no check by person code,
 * a check by name and birth date, and a fetch of the full restriction list. Each call can throw
 * XRoadServiceConsumptionException.
 */
package ee.peltavel.lagao.service;

import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2ResponseType;
import com.ixbevik.jroad.client.exception.XRoadServiceConsumptionException;

import java.time.LocalDate;

public interface EmtaXRoadService {

	boolean isUserHaveRestrictions(String personCode) throws XRoadServiceConsumptionException;

	boolean isUserHaveRestrictions(String firstName, String lastName, LocalDate birthDate) throws XRoadServiceConsumptionException;

	OmpiAndmedV2ResponseType getAllRestrictions() throws XRoadServiceConsumptionException;
	
}
