/*
 * Starts the Spring Boot application, which scans this package and its subpackages for
 * configuration and components.
 */
package ee.peltavel.lagao;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {

  public static void main(String[] args) {
    SpringApplication.run(Application.class, args);
  }
}
