/*
 * Two-valued answer carried as the restriction result in API responses.
 */
package ee.peltavel.lagao.rest.model;

public enum YesNo {
	YES,NO
}
