package com.ixbevik.jroad.client.service;

/**
 * Stand-in for the X-Road client library: the base class of the service's X-Road services.
 */
public abstract class XRoadDatabaseService {
}
