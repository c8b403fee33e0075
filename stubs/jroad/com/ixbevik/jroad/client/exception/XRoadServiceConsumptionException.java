package com.ixbevik.jroad.client.exception;

/**
 * Stand-in for the X-Road client library: a transport error, a SOAP fault or an answer that could
 * not be read.
 */
public class XRoadServiceConsumptionException extends Exception {

  public XRoadServiceConsumptionException(Throwable cause) {
    super(cause);
  }
}
