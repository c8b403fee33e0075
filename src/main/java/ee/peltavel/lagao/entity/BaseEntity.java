package ee.peltavel.lagao.entity;

import ee.peltavel.lagao.config.BaseEntityListener;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Data;

/**
 * Fields shared by the daily rows: a row is never removed, only flagged deleted. The listener
 * sets the timestamps.
 */
@Data
@MappedSuperclass
@EntityListeners(BaseEntityListener.class)
public abstract class BaseEntity {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;
  private LocalDate casinoDay;
  private boolean deleted;
  private LocalDateTime createdAt;
  private LocalDateTime modifiedAt;
  private LocalDateTime deletedAt;
}
