package com.ixbevik.jroad.client.emtav6.database;

import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2Document;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiAndmedV2ResponseDocument;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiKontrollV2Document;
import com.ixbevik.jroad.client.emtav6.types.eu.x_road.emta_v6.OmpiKontrollV2ResponseDocument;
import com.ixbevik.jroad.client.exception.XRoadServiceConsumptionException;
import com.ixbevik.jroad.client.service.configuration.provider.XRoadServiceConfigurationProvider;
import com.ixbevik.jroad.client.service.consumer.StandardXRoadConsumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the X-Road client library: the EMTA v6 services that the service calls, each sent
 * through the consumer with the configuration that the application's provider fills.
 */
@Component
public class EmtaV6XRoadDatabase {

  private static final String VERSION = "v2";

  @Autowired
  StandardXRoadConsumer consumer;

  @Autowired
  XRoadServiceConfigurationProvider configurationProvider;

  public OmpiKontrollV2ResponseDocument.OmpiKontrollV2Response ompiKontrollV2V2(OmpiKontrollV2Document.OmpiKontrollV2 request)
      throws XRoadServiceConsumptionException {
    return ((OmpiKontrollV2ResponseDocument) consumer.sendRequest(request, OmpiKontrollV2Document.type,
        OmpiKontrollV2ResponseDocument.type, configurationProvider.createConfiguration("ompiKontrollV2", VERSION)))
        .getOmpiKontrollV2Response();
  }

  public OmpiAndmedV2ResponseDocument.OmpiAndmedV2Response ompiAndmedV2V2(OmpiAndmedV2Document.OmpiAndmedV2 request)
      throws XRoadServiceConsumptionException {
    return ((OmpiAndmedV2ResponseDocument) consumer.sendRequest(request, OmpiAndmedV2Document.type,
        OmpiAndmedV2ResponseDocument.type, configurationProvider.createConfiguration("ompiAndmedV2", VERSION)))
        .getOmpiAndmedV2Response();
  }
}
