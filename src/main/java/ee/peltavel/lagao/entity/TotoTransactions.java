/*
 * JPA entity for the toto_transactions table, holding one deposit and one withdrawal, each with a
 * date and an amount; identity and audit fields come from BaseEntity.
 */
package ee.peltavel.lagao.entity;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Data
@Table(name = "toto_transactions")
@EqualsAndHashCode(callSuper = false)
public class TotoTransactions extends BaseEntity {

  private LocalDateTime depositDate;
  /**
   * Precision 12 with scale 2 allows 10 integer digits and 2 decimals, so the largest value is
   * 9999999999.99.
   */
  @Column(precision = 12, scale = 2)
  private BigDecimal depositAmount;
  private LocalDateTime withdrawDate;
  @Column(precision = 12, scale = 2)
  private BigDecimal withdrawAmount;

}
