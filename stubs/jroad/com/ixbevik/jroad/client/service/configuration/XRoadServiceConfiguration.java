package com.ixbevik.jroad.client.service.configuration;

import com.ixbevik.jroad.enums.XRoadProtocolVersion;

/**
 * Stand-in for the X-Road client library: where a request goes and the identifiers that its
 * X-Road header carries.
 */
public interface XRoadServiceConfiguration {

  String getSecurityServer();

  XRoadProtocolVersion getProtocolVersion();

  String getClientXRoadInstance();

  String getClientMemberClass();

  String getClientMemberCode();

  String getClientSubsystemCode();

  String getServiceXRoadInstance();

  String getServiceMemberClass();

  String getServiceMemberCode();

  String getServiceSubsystemCode();

  String getServiceCode();

  String getServiceVersion();
}
