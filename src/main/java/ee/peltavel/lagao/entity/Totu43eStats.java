/*
 * JPA entity for the toto_stats table, recording the bet total, win total and player count for one
 * game type. The game type is stored through the custom GameTypeConverter type registered by the
 * TypeDef, which decides how enum values appear in the database.
 */
package ee.peltavel.lagao.entity;

import ee.peltavel.lagao.enums.GameType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.Type;
import org.hibernate.annotations.TypeDef;

/**
 * JPQL queries must use the entity name given here, not the class name.
 */
@Entity(name = "Tot\u043eStats")
@Data
@Table(name = "toto_stats")
@TypeDef(name = "gameTypeConverter", typeClass = GameTypeConverter.class)
@EqualsAndHashCode(callSuper = false)
public class Totu43eStats extends BaseEntity implements Serializable {

  /*
      Look from GameTypeConverter how the ENUM db values are mapped!
  */
  @Enumerated(EnumType.STRING)
  @Type(type = "gameTypeConverter")
  private GameType gameType;
  @Column(name = "bets_amount", precision = 12, scale = 2)
  private BigDecimal betsAmount;
  @Column(name = "wins_amount", precision = 12, scale = 2)
  private BigDecimal winsAmount;
  /**
   * Precision 10 with scale 0 holds whole counts up to 9999999999; BigInteger matches the
   * integer-only column.
   */
  @Column(name = "player_count", precision = 10, scale = 0)
  private BigInteger playerCount;

  @Override
  public String toString() {
    // Replaces the Lombok-generated toString, printing the entity name and these four fields, with
    // no BaseEntity fields.
    return "Tot\u043eStats(gameType=" + getGameType() + ", betsAmount=" + getBetsAmount() + ", winsAmount="
        + getWinsAmount() + ", playerCount=" + getPlayerCount() + ")";
  }
}
