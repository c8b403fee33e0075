package com.ixbevik.jroad.client.service.configuration.provider;

import com.ixbevik.jroad.client.service.configuration.XRoadServiceConfiguration;

/**
 * Stand-in for the X-Road client library: gives the configuration of one service call.
 */
public interface XRoadServiceConfigurationProvider {

  XRoadServiceConfiguration createConfiguration(String serviceCode, String serviceVersion);
}
