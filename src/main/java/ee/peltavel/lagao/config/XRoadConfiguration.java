/*
 * Sets up the jroad X-Road client for calls to the service provider. The component scan supplies
 * the consumer, init hands it the application's WebServiceTemplate after injection, and the
 * provider bean fills each service configuration from ApplicationProperties. That configuration
 * names the security server, this application as the client member and subsystem, and the
 * provider's member and subsystem, with the protocol version read from the same properties.
 */
package ee.peltavel.lagao.config;

import com.ixbevik.jroad.client.service.configuration.SimpleXRoadServiceConfiguration;
import com.ixbevik.jroad.client.service.configuration.XRoadServiceConfiguration;
import com.ixbevik.jroad.client.service.configuration.provider.AbstractXRoadServiceConfigurationProvider;
import com.ixbevik.jroad.client.service.configuration.provider.XRoadServiceConfigurationProvider;
import com.ixbevik.jroad.client.service.consumer.StandardXRoadConsumer;
import com.ixbevik.jroad.enums.XRoadProtocolVersion;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.ws.client.core.WebServiceTemplate;

/**
 * The scan of com.ixbevik.jroad supplies the StandardXRoadConsumer injected below.
 */
@Configuration
@ComponentScan("com.ixbevik.jroad")
public class XRoadConfiguration {
    @Autowired
    StandardXRoadConsumer xRoadConsumer;

    @Autowired
    WebServiceTemplate webServiceTemplate;

    @Autowired
    private ApplicationProperties applicationProperties;

    @Bean
    public XRoadServiceConfigurationProvider xRoadServiceConfigurationProvider() {
        // Built with the injected properties; the provider reads them each time it fills a
        // configuration, not when the bean is created.
        return new XRoadConfigurationProvider(applicationProperties);
    }

    /**
     * Runs once after field injection, so the consumer and the template are both set before they
     * are joined here.
     */
    @PostConstruct
    public void init() {
        xRoadConsumer.setWebServiceTemplate(webServiceTemplate);
    }

    private static class XRoadConfigurationProvider extends AbstractXRoadServiceConfigurationProvider {
        private ApplicationProperties applicationProperties;

        public XRoadConfigurationProvider(ApplicationProperties applicationProperties) {
            super();
            this.applicationProperties = applicationProperties;
        }

        /**
         * Receives a configuration to fill, sets the address, client and service identity fields
         * on it and returns the same object.
         */
        @Override
        protected XRoadServiceConfiguration fillConfuguration(SimpleXRoadServiceConfiguration configuration) {
            ApplicationProperties.Xroad xroadProperties = applicationProperties.getXroad();

            // our security server address
            configuration.setSecurityServer(xroadProperties.getSecurityServer().getUrl());
            // Only provisional: the version derived from the Emta properties further down replaces
            // it before the method returns.
            configuration.setProtocolVersion(XRoadProtocolVersion.V4_0);

            // these values are us as consumer
            configuration.setClientXRoadInstance(xroadProperties.getClient().getXroadInstance());
            configuration.setClientMemberClass(xroadProperties.getClient().getMemberClass());
            configuration.setClientMemberCode(xroadProperties.getClient().getMemberCode());
            configuration.setClientSubsystemCode(xroadProperties.getClient().getSubsystemCode());

            // these values are EMTA as service provider
            ApplicationProperties.Xroad.Emta emta = xroadProperties.getEmta();
            // Whatever getValueByVersionCode returns for the configured code becomes the final
            // protocol version.
            configuration.setProtocolVersion(XRoadProtocolVersion.getValueByVersionCode(emta.getProtocolVersion()));
            configuration.setServiceXRoadInstance(emta.getXroadInstance());
            configuration.setServiceMemberClass(emta.getMemberClass());
            configuration.setServiceMemberCode(emta.getMemberCode());
            configuration.setServiceSubsystemCode(emta.getSubsystemCode());
            return configuration;
        }
    }
}
