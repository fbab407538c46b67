/*
 * Reports a client's version details, package links and update flags; null fields are left out of
 * JSON, but the primitive updateDeadlineExceeded is always written.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LpmcUpdateClientResponse implements UpdateClientResponse {
    public UUID id;
    /**
     * Being a Boolean, this can be null and then is omitted, unlike the boolean below.
     */
    public Boolean updateRequested;
    public String packageVersion;
    public String lpmcVersion;
    public String driverVersion;
    public String currentVersionPackageLink;
    public String requestedVersionPackageLink;
    public boolean updateDeadlineExceeded;
}
