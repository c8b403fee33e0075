/*
 * Restriction lookups by personal code, or by full name plus birth date.
 */
package ee.peltavel.lagao.repository;

import java.time.LocalDate;

public interface CustomRestrictionsRepository {

	boolean isPersonHaveRestrictions(String personCode);

	boolean isPersonHaveRestrictions(String firstName, String lastName, LocalDate birthDate);
}
