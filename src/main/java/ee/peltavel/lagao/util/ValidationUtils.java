/*
 * Static checks run against request beans by property name, reading each value through a Spring
 * BeanWrapper and throwing LagaoValidationException with a specific code when a check fails. Each
 * method builds its own wrapper, so calls are independent and can be made in any order.
 */
package ee.peltavel.lagao.util;

import ee.peltavel.lagao.enums.GameType;
import ee.peltavel.lagao.exceptions.LagaoExceptionCode;
import ee.peltavel.lagao.exceptions.LagaoValidationException;

import java.util.Arrays;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class ValidationUtils {

	/**
	 * The property path is resolved on each call; null fails first, and only String values are
	 * checked for emptiness.
	 */
	public static void validateNotEmpty(Object request, String property) throws LagaoValidationException {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(request);

		Object value = wrapper.getPropertyValue(property);
		if (value == null) {
			throw new LagaoValidationException(LagaoExceptionCode.PROPERTY_IS_NULL, "Value of '" + property + "' can not by null");
		}
		if (value instanceof String && ((String) value).isEmpty()) {
			throw new LagaoValidationException(LagaoExceptionCode.PROPERTY_IS_EMPTY, "Value of '" + property + "' can not be empty");
		}
	}

	public static void validateDateGreaterThan(Object request, String property1, String property2) throws LagaoValidationException {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(request);

		Object value1 = wrapper.getPropertyValue(property1);
		Object value2 = wrapper.getPropertyValue(property2);

		// A missing date on either side skips the check, so a date range with one open end passes.
		if (value1 != null && value2 != null) {
			// Both values must be XMLGregorianCalendar. The check fails only when the first date
			// falls strictly before the second, so equal dates pass.
			if (DateUtils.toLocalDate((XMLGregorianCalendar) value1).isBefore(DateUtils.toLocalDate((XMLGregorianCalendar) value2))) {
				throw new LagaoValidationException(LagaoExceptionCode.DATE_NOT_IN_RANGE, "Date of '" + property2 + "' can not be grater than '" + property1 + "'");
			}
		}
	}

	public static void validateGameType(Object request, String property) throws LagaoValidationException {
		// This runs first, so null and empty values get their own codes rather than the
		// not-accepted one.
		validateNotEmpty(request, property);

		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(request);

		Object value = wrapper.getPropertyValue(property);

		// The value must exactly match the name of a GameType constant, case included, so any
		// value that is not a String never matches.
		boolean exist = Arrays.stream(GameType.values()).map(Enum::name).collect(Collectors.toSet()).contains(value);

		if (!exist) {
			throw new LagaoValidationException(LagaoExceptionCode.PROPERTY_VALUE_NOT_ACCEPTED, "Value '" + value + "' of " + property + " is not accepted");
		}
	}

}
