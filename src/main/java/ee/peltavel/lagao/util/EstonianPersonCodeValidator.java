/*
 * Checks Estonian personal identification codes: a regex screens the shape, then the final check
 * digit is recomputed from weighted digit sums modulo 11.
 */
package ee.peltavel.lagao.util;

import java.util.regex.Pattern;

public class EstonianPersonCodeValidator {
	
	/**
	 * The pattern requires eleven digits: the first 1 to 6, a month digit pair starting 0 or 1,
	 * and a day pair starting 0 to 3; it does not test real calendar dates.
	 */
	private static final Pattern PERSON_CODE_PATTERN = Pattern.compile("^[1-6][0-9]{2}(0|1)[0-9](0|1|2|3)[0-9][0-9]{4}$");
    
	private static int calculateControlCode(String personCode, int... sequence) {
        int sum = 0;
        
        // Only the first ten digits are weighted; the eleventh is the check digit itself.
        for (int i = 0; i < sequence.length; i++) {
            sum += sequence[i] * Character.getNumericValue(personCode.charAt(i));
        }
        
        return sum % 11;
    }
	
	private static boolean hasValidControlCode(String personCode) {
        if (personCode.length() != 11) {
            return false;
        }
        
        int lastDigit = Character.getNumericValue(personCode.charAt(personCode.length() - 1));
        
        int primaryControlCode = calculateControlCode(personCode, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1);
        
        // A remainder of 10 cannot be one digit, so the second weight set is tried, and if that
        // also gives 10 the check digit must be 0.
        if (primaryControlCode != 10) {
            return lastDigit == primaryControlCode;
        }

        int secondaryControlCode = calculateControlCode(personCode, 3, 4, 5, 6, 7, 8, 9, 1, 2, 3);
        
        if (secondaryControlCode != 10) {
            return lastDigit == secondaryControlCode;
        }
        
        return lastDigit == 0;
    }
	
	public static boolean isValid(String personCode) {
		// Null input and pattern mismatches return false before any digit arithmetic runs.
		if (personCode != null && PERSON_CODE_PATTERN.matcher(personCode).matches()) {
            return hasValidControlCode(personCode);
        }
        
        return false;
    }
}
