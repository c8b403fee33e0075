/*
 * Holds the restriction codes from the app.restriction-codes property, which is evaluated as a
 * SpEL expression, so it must be a list literal such as {1,2,3}.
 */
package ee.peltavel.lagao.config;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class Config {

  @Value("#{${app.restriction-codes}}")
  private List<Integer> restrictionCodes;

  public List<Integer> getRestrictionCodes(){
    return this.restrictionCodes;
  }
}
