/*
 * Unchecked wrapper for a failed call, turned into an error response by the controller advice.
 */
package ee.peltavel.lagao.exceptions;

public class ServiceUnavailableException extends RuntimeException {

	public ServiceUnavailableException(Exception e) {
		super(e);
	}
}
