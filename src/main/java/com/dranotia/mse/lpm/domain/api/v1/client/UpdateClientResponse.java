package com.dranotia.mse.lpm.domain.api.v1.client;

/**
 * Representational model for an update thin client response.
 */
public interface UpdateClientResponse {

}
