package com.dranotia.mse.lpm.domain.api.v1.client;

/**
 * The possible thin client types.
 */
public enum ThinClientType {
    /**
     * A storage client.
     */
    storage,

    /**
     * A print release client.
     */
    printRelease
}
