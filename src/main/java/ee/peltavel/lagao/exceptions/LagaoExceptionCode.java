/*
 * Error codes used by LagaoValidationException and, by name, in REST error responses.
 */
package ee.peltavel.lagao.exceptions;

public enum LagaoExceptionCode {
    UNKNOWN,
    PROPERTY_IS_NULL,
    PROPERTY_IS_EMPTY,
    PROPERTY_VALUE_NOT_ACCEPTED,
    DATE_NOT_IN_RANGE,
    ERR_MISSING_PARAMETERS,
    ERR_BAD_PERSONAL_CODE,
    ERR_SERVICE_UNAVAILABLE
}
