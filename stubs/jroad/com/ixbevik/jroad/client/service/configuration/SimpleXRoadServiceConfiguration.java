package com.ixbevik.jroad.client.service.configuration;

import com.ixbevik.jroad.enums.XRoadProtocolVersion;

import lombok.Data;

/**
 * Stand-in for the X-Road client library: the configuration that a provider fills.
 */
@Data
public class SimpleXRoadServiceConfiguration implements XRoadServiceConfiguration {

  private String securityServer;
  private XRoadProtocolVersion protocolVersion;
  private String clientXRoadInstance;
  private String clientMemberClass;
  private String clientMemberCode;
  private String clientSubsystemCode;
  private String serviceXRoadInstance;
  private String serviceMemberClass;
  private String serviceMemberCode;
  private String serviceSubsystemCode;
  private String serviceCode;
  private String serviceVersion;
}
