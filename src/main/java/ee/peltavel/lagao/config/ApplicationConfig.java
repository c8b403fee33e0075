/*
 * Spring configuration that enables scheduled tasks, limits JPA repository and entity scanning to
 * the project's repository and entity packages, and publishes one ModelMapper bean.
 */
package ee.peltavel.lagao.config;

import org.modelmapper.ModelMapper;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableScheduling
@Configuration
@EnableJpaRepositories(basePackages = { "ee.peltavel.lagao.repository" })
@EntityScan(basePackages = {"ee.peltavel.lagao.entity"})
public class ApplicationConfig {

    /**
     *  functionality that maps an entity to/from a DTO
     */
    @Bean
    public ModelMapper modelMapper() {
        // Default settings; Spring keeps this bean as a singleton, so every injection point shares
        // one mapper.
        return new ModelMapper();
    }
}
