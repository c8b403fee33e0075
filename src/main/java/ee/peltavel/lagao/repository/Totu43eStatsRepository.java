/*
 * Queries daily toto stats rows by casino day, optionally by game type, hiding soft-deleted rows
 * in the range queries.
 */
package ee.peltavel.lagao.repository;

import ee.peltavel.lagao.entity.Totu43eStats;
import ee.peltavel.lagao.enums.GameType;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface Totu43eStatsRepository extends JpaRepository<Totu43eStats,Long> {

	/**
	 * Expects at most one row per day; more than one match makes Spring Data throw, and deleted
	 * rows are not excluded here.
	 */
	@Query("from Tot\u043eStats ts where ts.casinoDay =:casinoDay")
	Optional<Totu43eStats> findByCasinoDay(@Param(value= "casinoDay" ) LocalDate casinoDate);

	/**
	 * Non-deleted rows of one game type whose day lies in the range, both ends included.
	 */
	List<Totu43eStats> findByDeletedFalseAndGameTypeIsAndCasinoDayBetween(
			@Param("gameType") GameType gameType, @Param("startd") LocalDate startDate, @Param("endd") LocalDate endDate);

	List<Totu43eStats> findByDeletedFalseAndCasinoDayBetween(@Param("startd") LocalDate startDate,
			@Param("endd") LocalDate endDate);
}
