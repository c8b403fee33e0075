/*
 * Converts exceptions thrown from controllers into a 500 response whose body carries an error code
 * name and the exception message, logging the full stack trace first.
 */
package ee.peltavel.lagao.rest.controller;

import ee.peltavel.lagao.exceptions.LagaoExceptionCode;
import ee.peltavel.lagao.exceptions.ServiceUnavailableException;
import ee.peltavel.lagao.rest.model.ErrorResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
class GlobalExceptionHandler {

	private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	@ExceptionHandler(Exception.class)
	public ErrorResponse handleException(Exception e) {
		log.error("Unexpected exception", e);

		return new ErrorResponse(LagaoExceptionCode.UNKNOWN.name(), e.getMessage());
	}

	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	@ExceptionHandler(ServiceUnavailableException.class)
	public ErrorResponse handleServiceUnavailableException(ServiceUnavailableException e) {
		log.error("Service unavailable  exception", e);

		// The wrapper's message comes from its cause's toString(), so the body shows the cause
		// class name and its message.
		return new ErrorResponse(LagaoExceptionCode.ERR_SERVICE_UNAVAILABLE.name(), e.getMessage());
	}
}
