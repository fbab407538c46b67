/*
 * Fixed set of thin client update states, each written to JSON as its string name through
 * @JsonValue and parsed back by an exact-match lookup.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public enum UpdateStatus {
    LATEST("LATEST"),
    FAILED("FAILED"),
    IN_PROGRESS("IN_PROGRESS"),
    UPGRADE_NEEDED("UPGRADE_NEEDED");
    private final String name;

    UpdateStatus(String name) {
        this.name = name;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    public static List<UpdateStatus> getAll() {
        return Arrays.asList(UpdateStatus.values());
    }

    /**
     * Matches case-sensitively against the stored name, so "latest" or null throws
     * IllegalArgumentException instead of returning null.
     */
    public static UpdateStatus fromString(String condition) {
        return getAll().stream().filter(updateStatus -> updateStatus.name.equals(condition)).findFirst().orElseThrow(() -> new IllegalArgumentException("No Thin Client update status found for " + condition));
    }

}
