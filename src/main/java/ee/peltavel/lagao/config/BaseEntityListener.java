/*
 * JPA lifecycle callbacks that stamp a BaseEntity with the current time just before it is
 * inserted, updated or removed.
 */
package ee.peltavel.lagao.config;

import ee.peltavel.lagao.entity.BaseEntity;

import java.time.LocalDateTime;

import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

public class BaseEntityListener {

  @PreUpdate
  public void preUpdate(BaseEntity baseEntity) {
    // LocalDateTime.now() reads the JVM default time zone and stores no offset, so timestamps
    // depend on the server's zone setting.
    baseEntity.setModifiedAt(LocalDateTime.now());
  }

  @PrePersist
  public void prePersist(BaseEntity baseEntity) {
    baseEntity.setCreatedAt(LocalDateTime.now());
  }

  @PreRemove
  public void preRemove (BaseEntity baseEntity) {
    baseEntity.setDeletedAt(LocalDateTime.now());
  }
}
