/*
 * Checked exception that Spring-WS turns into a SOAP client fault, carrying a code from
 * LagaoExceptionCode and the caller's text.
 */
package ee.peltavel.lagao.exceptions;

import org.springframework.ws.soap.server.endpoint.annotation.FaultCode;
import org.springframework.ws.soap.server.endpoint.annotation.SoapFault;

@SoapFault(faultCode = FaultCode.CLIENT)
public class LagaoValidationException extends Exception {

	private LagaoExceptionCode exceptionCode;
	private String messageText;
	
	public LagaoValidationException (final LagaoExceptionCode exceptionCode, final String message) {
		// The code must be non-null, since its toString is called here; getMessage then reports
		// e.g. "Bad dates [DATE_NOT_IN_RANGE]" rather than this bare code name.
		super(exceptionCode.toString());
		this.exceptionCode = exceptionCode;
		this.messageText = message;
	}
	
	@Override
	public String getMessage(){
		return this.toString();
	}
	
	@Override
	 public String toString() {
        return messageText + " [" + exceptionCode + "]";
	}
	
}
