/*
 * Carries a job error's message, numeric code and related storage client; the null message or
 * client is left out of JSON, but the int code always appears.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dranotia.mse.lpm.domain.api.v3.documents.clients.StorageClient;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobErrorMessage {
    String message;
    int code;
    StorageClient storageClient;
}
