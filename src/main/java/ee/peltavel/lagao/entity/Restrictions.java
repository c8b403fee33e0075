package ee.peltavel.lagao.entity;

import com.vladmihalcea.hibernate.type.json.JsonBinaryType;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.Type;
import org.hibernate.annotations.TypeDef;

/**
 * One copy of the whole EMTA register, kept as a jsonb array that RestrictionsRepositoryImpl
 * searches.
 */
@Entity
@Data
@Table(name = "restrictions")
@TypeDef(name = "jsonb", typeClass = JsonBinaryType.class)
public class Restrictions {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  @Type(type = "jsonb")
  @Column(columnDefinition = "jsonb")
  private List<Restriction> restrictions;

  /**
   * A person is known either by personal code or by names and birth date (yyyy-MM-dd).
   */
  @Data
  public static class Restriction implements Serializable {
    private String personCode;
    private String firstName;
    private String lastName;
    private String birthDate;
    private List<BigInteger> restrictionCodes;
  }
}
