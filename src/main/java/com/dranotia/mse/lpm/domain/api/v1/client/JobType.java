/*
 * Lists the job kinds, each serialized as its name string through getName; fromString looks up a
 * kind by that name, so the JSON value and the lookup key are the same string.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public enum JobType {
    NULL_JOB("NULL_JOB"),
    GET_JOBS("GET_JOBS"),
    GET_CONFIG("GET_CONFIG"),
    UPDATE_CLIENT("UPDATE_CLIENT");

    private final String name;

    JobType(String name) {
        this.name = name;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    public static List<JobType> getAll() {
        return Arrays.asList(JobType.values());
    }

    /**
     * The comparison is exact and case-sensitive, so "get_jobs" throws IllegalArgumentException,
     * as do null and any unlisted name.
     */
    public static JobType fromString(String condition) {
        for (JobType thinClientJobType : getAll()) {
            if (thinClientJobType.name.equals(condition))
                return thinClientJobType;
        }
        throw new IllegalArgumentException("No Thin Client job type found for " + condition);
    }
}
