/*
 * Unit tests of EstonianPersonCodeValidator.isValid, covering codes refused by pattern and the
 * two-stage check-digit rule.
 */
package ee.peltavel.lagao.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class EstonianPersonCodeValidatorTest {

	@Test
	void aCodeOutsideThePatternIsInvalid() {
		assertThat(EstonianPersonCodeValidator.isValid(null)).isFalse();
		// Refused in turn: ten digits, a first digit of 7, month 21, and a letter in the last
		// place.
		assertThat(EstonianPersonCodeValidator.isValid("3800108571")).isFalse();
		assertThat(EstonianPersonCodeValidator.isValid("78001085718")).isFalse();
		assertThat(EstonianPersonCodeValidator.isValid("38021085718")).isFalse();
		assertThat(EstonianPersonCodeValidator.isValid("3800108571a")).isFalse();
	}

	@Test
	void thePrimaryCheckDigitMustMatch() {
		assertThat(EstonianPersonCodeValidator.isValid("38001085718")).isTrue();
		assertThat(EstonianPersonCodeValidator.isValid("38001085719")).isFalse();
	}

	@Test
	void whenThePrimarySumGivesTenTheSecondaryDecides() {
		// Weights 1 to 9 then 1 give 32, and 32 mod 11 is 10; weights 3 to 9 then 1, 2, 3 give 60,
		// and 60 mod 11 is 5, the check digit.
		assertThat(EstonianPersonCodeValidator.isValid("38001010015")).isTrue();
		assertThat(EstonianPersonCodeValidator.isValid("38001010010")).isFalse();
		// both sums give 10: the check digit is 0
		assertThat(EstonianPersonCodeValidator.isValid("38001010250")).isTrue();
	}
}
