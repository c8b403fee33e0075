/*
 * Describes one entry with a deposit amount and time and a withdrawal amount and time. None of
 * these fields has a validation constraint, and the timestamps bind from ISO date-time text.
 */
package ee.peltavel.lagao.rest.model;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

@Data
public class Transactions {
	private BigDecimal depositAmount;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime depositDate;
	private BigDecimal withdrawAmount;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime withdrawDate;

}
