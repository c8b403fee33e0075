/*
 * JPA repository for Restrictions rows keyed by Long, also exposing the custom restriction
 * lookups.
 */
package ee.peltavel.lagao.repository;

import ee.peltavel.lagao.entity.Restrictions;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RestrictionsRepository extends JpaRepository<Restrictions, Long>, CustomRestrictionsRepository {

}
