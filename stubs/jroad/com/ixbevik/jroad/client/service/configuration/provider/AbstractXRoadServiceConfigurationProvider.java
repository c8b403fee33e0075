package com.ixbevik.jroad.client.service.configuration.provider;

import com.ixbevik.jroad.client.service.configuration.SimpleXRoadServiceConfiguration;
import com.ixbevik.jroad.client.service.configuration.XRoadServiceConfiguration;

/**
 * Stand-in for the X-Road client library: names the called service and lets the subclass fill
 * the rest anew for every call.
 */
public abstract class AbstractXRoadServiceConfigurationProvider implements XRoadServiceConfigurationProvider {

  @Override
  public XRoadServiceConfiguration createConfiguration(String serviceCode, String serviceVersion) {
    SimpleXRoadServiceConfiguration configuration = new SimpleXRoadServiceConfiguration();
    configuration.setServiceCode(serviceCode);
    configuration.setServiceVersion(serviceVersion);
    return fillConfuguration(configuration);
  }

  protected abstract XRoadServiceConfiguration fillConfuguration(SimpleXRoadServiceConfiguration configuration);
}
