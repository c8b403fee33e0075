/*
 * Checks for restrictions with native PostgreSQL queries on the jsonb restrictions column. Each
 * public method adds one containment test per configured restriction code, joined with OR, and
 * binds the person's identifiers as positional parameters that every test reuses. execute runs the
 * query and answers true when a row comes back.
 */
package ee.peltavel.lagao.repository;

import ee.peltavel.lagao.config.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class RestrictionsRepositoryImpl implements CustomRestrictionsRepository {
    private static final Logger log = LoggerFactory.getLogger(RestrictionsRepositoryImpl.class);

    @Autowired
    EntityManager entityManager;

    @Autowired
    Config properties;

    /**
     * Matches a row whose restrictions array holds an object with this personCode whose
     * restrictionCodes include a configured code; the stored object may carry extra keys or codes.
     * With codes 3 and 7 the query becomes SELECT 1 FROM restrictions WHERE restrictions @>
     * ...jsonb_build_array(3)))OR restrictions @> ...jsonb_build_array(7))) ORDER BY id DESC LIMIT
     * 1.
     */
    @Override
    public boolean isPersonHaveRestrictions(String personCode) {
        String sql =
            // language=SQL
            "SELECT 1 FROM restrictions WHERE";

        Iterator<Integer> iterator = properties.getRestrictionCodes().iterator();
        int code;

        while (iterator.hasNext()) {
            code = iterator.next();
            // person values are bound as parameters, the JSON is built on the database side
            sql = sql
                    .concat(" restrictions @> jsonb_build_array(jsonb_build_object("
                            + "'personCode', CAST(?1 AS text), "
                            + "'restrictionCodes', jsonb_build_array(" + code + ")))");

            if (iterator.hasNext()) {
                // add "OR" since there is more restriction codes that needs to be checked
                sql = sql.concat("OR");
            }
        }

        // Limits the result to one row, so getSingleResult never sees several matches.
        sql = sql.concat(" ORDER BY id DESC LIMIT 1");

        return execute(sql, personCode);
    }

    /**
     * Same containment test by name and birth date; all three values must match the stored object
     * as text.
     */
    @Override
    public boolean isPersonHaveRestrictions(String firstName, String lastName, LocalDate birthDate) {
        String sql =
            // language=SQL
            "SELECT 1 FROM restrictions WHERE";

        Iterator<Integer> iterator = properties.getRestrictionCodes().iterator();
        int code;

        while (iterator.hasNext()) {
            code = iterator.next();
            // person values are bound as parameters, the JSON is built on the database side
            sql = sql
                    .concat(" restrictions @> jsonb_build_array(jsonb_build_object(" +
                            "'firstName', CAST(?1 AS text), " +
                            "'lastName', CAST(?2 AS text), " +
                            "'birthDate', CAST(?3 AS text), " +
                            "'restrictionCodes', jsonb_build_array(" + code + ")" +
                            "))");

            if (iterator.hasNext()) {
                // add "OR" since there is more restriction codes that needs to be checked
                sql = sql.concat("OR");
            }
        }

        sql = sql.concat(" ORDER BY id DESC LIMIT 1");

        // birthDate must be non-null; it is sent as ISO text, e.g. 1985-03-07, for the third
        // parameter.
        return execute(sql, firstName, lastName, birthDate.format(DateTimeFormatter.ISO_LOCAL_DATE));
    }

    private boolean execute(String sql, Object... parameters) {
        Query query = entityManager.createNativeQuery(sql);

        if (sql.contains("?1")) {
            for (int i = 0; i < parameters.length; i++) {
                // Positional parameters are 1-based, so parameters[0] fills ?1.
                query.setParameter(i + 1, parameters[i]);
            }
        }

        try {
            // The selected value is ignored; only whether a row exists counts, and a missing row
            // ends as false below.
            query.getSingleResult();
        } catch (NoResultException e) {
            return false;
        }

        return true;
    }
}
