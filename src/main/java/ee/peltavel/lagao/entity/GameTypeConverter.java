package ee.peltavel.lagao.entity;

import com.vladmihalcea.hibernate.type.basic.PostgreSQLEnumType;

/**
 * Writes a GameType as its constant name, typed so that PostgreSQL casts it to the column's type.
 */
public class GameTypeConverter extends PostgreSQLEnumType {
}
