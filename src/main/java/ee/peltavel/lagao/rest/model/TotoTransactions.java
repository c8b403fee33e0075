/*
 * Groups one casino day with its list of deposit and withdrawal entries. Validation constraints
 * require the day and a non-null, non-empty list, and Lombok supplies the accessors.
 */
package ee.peltavel.lagao.rest.model;

import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

@Data
public class TotoTransactions {
	@NotNull
	@DateTimeFormat(iso = ISO.DATE)
	private LocalDate casinoDay;
	 @NotEmpty
	 @NotNull
	 List<Transactions> transactions;
}
