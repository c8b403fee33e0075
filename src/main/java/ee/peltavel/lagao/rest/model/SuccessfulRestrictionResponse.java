/*
 * Wraps a single YES/NO restriction result as an API response that exposes it through a read-only
 * getter.
 */
package ee.peltavel.lagao.rest.model;

public class SuccessfulRestrictionResponse implements Response {

	private YesNo restriction;
	
	public SuccessfulRestrictionResponse(YesNo result) {
		this.restriction=result;
	}
	
	public YesNo getRestriction() {
		return restriction;
	}

}
