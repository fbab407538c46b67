/*
 * Lists the job outcomes, each written by Jackson as its name string through getName; fromString
 * turns a string back into the status whose name matches exactly.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public enum JobStatus {
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    PENDING("PENDING");

    private final String name;

    JobStatus(String name) {
        this.name = name;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    public static List<JobStatus> getAll() {
        return Arrays.asList(JobStatus.values());
    }

    /**
     * Checks every status in declaration order and returns the first name equal to condition;
     * "success", null or any unknown value throws IllegalArgumentException.
     */
    public static JobStatus fromString(String condition) {
        for (JobStatus thinClientJobStatus : getAll()) {
            if (thinClientJobStatus.name.equals(condition))
                return thinClientJobStatus;
        }
        throw new IllegalArgumentException("No Thin Client job type found for " + condition);
    }
}
