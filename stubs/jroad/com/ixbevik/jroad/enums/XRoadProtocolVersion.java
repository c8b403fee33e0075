package com.ixbevik.jroad.enums;

/**
 * Stand-in for the X-Road client library (no registry serves it): the protocol versions that the
 * service's configuration names.
 */
public enum XRoadProtocolVersion {
  V4_0("4.0");

  private final String code;

  XRoadProtocolVersion(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  /**
   * Gives null for a code that no version has.
   */
  public static XRoadProtocolVersion getValueByVersionCode(String code) {
    for (XRoadProtocolVersion version : values()) {
      if (version.code.equals(code)) {
        return version;
      }
    }
    return null;
  }
}
