/*
 * Mutable record of one thin client's update state, with Lombok-generated accessors and
 * field-by-field equality; Jackson omits fields left null from the JSON.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.dranotia.mse.lpm.domain.api.v3.documents.clients.ThinClient;
import com.dranotia.mse.lpm.domain.api.v3.users.User;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The Thin Client update status data.
 */

@Getter
@Setter
@EqualsAndHashCode
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ThinClientUpdateStatus {
    private UUID id;
    private UUID thinClientId;
    private String hostname;
    private String ipAddress;
    private String osName;
    private String type;
    private String version;
    private UUID clientPolicyId;
    private String updateTaskStatus;
    private String clientUpdate;
    private Date lastCommunicated;
    /**
     * Equality and hash code include this list and the nested thinClient, so changing either after
     * storing the object in a hash set changes its hash.
     */
    private List<User> users;
    private ThinClient thinClient;
}
