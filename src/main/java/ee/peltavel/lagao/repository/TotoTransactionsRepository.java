/*
 * Data access for toto transactions per casino day: a lookup of one day, an inclusive date-range
 * query that hides soft-deleted rows, and a bulk soft delete of a day.
 */
package ee.peltavel.lagao.repository;

import ee.peltavel.lagao.entity.TotoTransactions;

import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface TotoTransactionsRepository extends JpaRepository<TotoTransactions, Long> {

	/**
	 * This lookup has no deleted filter, so soft-deleted rows of that day are returned too.
	 */
	Optional<List<TotoTransactions>> findByCasinoDay(LocalDate casinoDate);

	/**
	 * Between includes both end dates, so startDate = endDate returns exactly that day's
	 * non-deleted rows.
	 */
	List<TotoTransactions> findByDeletedFalseAndCasinoDayBetween(@Param("startd") LocalDate startDate,
			@Param("endd") LocalDate endDate);

	@Transactional
	@Modifying
	@Query("UPDATE TotoTransactions set deleted = true, deletedAt = CURRENT_TIMESTAMP where casinoDay =:casinoDay")
	void deleteByCasinoDay(@Param("casinoDay") LocalDate casinoDay);
}
