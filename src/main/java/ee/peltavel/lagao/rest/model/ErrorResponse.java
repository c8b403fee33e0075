package ee.peltavel.lagao.rest.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Response body of a refused or failed request.
 */
@Data
@AllArgsConstructor
public class ErrorResponse implements Response {
	private String code;
	private String message;
}
