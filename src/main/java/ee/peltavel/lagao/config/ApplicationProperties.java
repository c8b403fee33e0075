package ee.peltavel.lagao.config;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The app.xroad.* settings: our security server, us as the X-Road client and EMTA as the service.
 */
@Data
@Component
@ConfigurationProperties(prefix = "app")
public class ApplicationProperties {

    private Xroad xroad = new Xroad();

    @Data
    public static class Xroad {
        private SecurityServer securityServer = new SecurityServer();
        private Member client = new Member();
        private Emta emta = new Emta();

        @Data
        public static class SecurityServer {
            private String url;
        }

        @Data
        public static class Member {
            private String xroadInstance;
            private String memberClass;
            private String memberCode;
            private String subsystemCode;
        }

        /**
         * The protocol version is a version code such as 4.0.
         */
        @Data
        @EqualsAndHashCode(callSuper = true)
        public static class Emta extends Member {
            private String protocolVersion;
        }
    }
}
