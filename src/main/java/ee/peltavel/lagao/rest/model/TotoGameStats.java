/*
 * Holds one casino day's totals of bets and wins plus an optional player count. The day and both
 * amounts carry not-null constraints for bean validation, and Lombok generates the accessors.
 */
package ee.peltavel.lagao.rest.model;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

@Data
public class TotoGameStats {
	@NotNull
	@DateTimeFormat(iso = ISO.DATE)
	private LocalDate casinoDay;
	@NotNull
	private BigDecimal betsAmount;
	@NotNull
	private BigDecimal winsAmount;
	private BigDecimal playerCount;
	
}
