package ee.peltavel.lagao.rest.model;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

/**
 * Query parameters of a restriction check: a personal code, or name, surname and birth date.
 */
@Data
public class RestrictionRequest {
	private String personalCode;
	private String name;
	private String surname;
	@DateTimeFormat(iso = ISO.DATE)
	private LocalDate birthDate;
}
