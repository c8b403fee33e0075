/*
 * Unit tests of the three ValidationUtils checks, run on an EhmaParinguVahemikTeenusega request
 * whose property is named by a string. Each refusal is a LagaoValidationException whose message
 * ends in a bracketed code.
 */
package ee.peltavel.lagao.util;

import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import ee.peltavel.lagao.exceptions.LagaoValidationException;
import ee.peltavel.lagao.xsd.EhmaParinguVahemikTeenusega;

import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.Test;

class ValidationUtilsTest {

	/**
	 * startd may be left null to test missing values, while endd is always parsed from its lexical
	 * date form.
	 */
	private static EhmaParinguVahemikTeenusega request(String startd, String endd, String servicecode) throws Exception {
		EhmaParinguVahemikTeenusega request = new EhmaParinguVahemikTeenusega();
		request.setStartd(startd == null ? null : DatatypeFactory.newInstance().newXMLGregorianCalendar(startd));
		request.setEndd(DatatypeFactory.newInstance().newXMLGregorianCalendar(endd));
		request.setServicecode(servicecode);
		return request;
	}

	@Test
	void aMissingOrEmptyValueIsRefused() throws Exception {
		// The whole message is fixed: the property name in quotes and the code in brackets at the
		// end.
		assertThatThrownBy(() -> ValidationUtils.validateNotEmpty(request(null, "2026-01-01", "KOM"), "startd"))
				.isInstanceOf(LagaoValidationException.class).hasMessage("Value of 'startd' can not by null [PROPERTY_IS_NULL]");
		assertThatThrownBy(() -> ValidationUtils.validateNotEmpty(request(null, "2026-01-01", ""), "servicecode"))
				.hasMessageEndingWith("[PROPERTY_IS_EMPTY]");
		// A single space passes, so only null and the empty string are refused.
		assertThatCode(() -> ValidationUtils.validateNotEmpty(request(null, "2026-01-01", " "), "servicecode"))
				.doesNotThrowAnyException();
	}

	@Test
	void theEndMayNotComeBeforeTheStart() throws Exception {
		assertThatThrownBy(() -> ValidationUtils.validateDateGreaterThan(request("2026-01-02", "2026-01-01", "KOM"), "endd", "startd"))
				.hasMessageEndingWith("[DATE_NOT_IN_RANGE]");
		// Equal dates pass, so only an end strictly before the start is refused.
		assertThatCode(() -> ValidationUtils.validateDateGreaterThan(request("2026-01-01", "2026-01-01", "KOM"), "endd", "startd"))
				.doesNotThrowAnyException();
		// A null start passes this check, which compares only two present dates.
		assertThatCode(() -> ValidationUtils.validateDateGreaterThan(request(null, "2026-01-01", "KOM"), "endd", "startd"))
				.doesNotThrowAnyException();
	}

	@Test
	void onlyAGameTypeNameIsAccepted() throws Exception {
		// KOS is accepted and lowercase kom is refused, so matching against the game type names is
		// case-sensitive; a null value gives PROPERTY_IS_NULL instead of
		// PROPERTY_VALUE_NOT_ACCEPTED.
		assertThatCode(() -> ValidationUtils.validateGameType(request(null, "2026-01-01", "KOS"), "servicecode"))
				.doesNotThrowAnyException();
		assertThatThrownBy(() -> ValidationUtils.validateGameType(request(null, "2026-01-01", "kom"), "servicecode"))
				.hasMessageEndingWith("[PROPERTY_VALUE_NOT_ACCEPTED]");
		assertThatThrownBy(() -> ValidationUtils.validateGameType(request(null, "2026-01-01", null), "servicecode"))
				.hasMessageEndingWith("[PROPERTY_IS_NULL]");
	}
}
