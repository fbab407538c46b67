/*
 * Lists the job modes, each serialized by Jackson as its name string; fromString maps a string
 * back to the mode with that exact name.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum JobMode{
    MANUAL("MANUAL"),
    AUTOMATIC("AUTOMATIC");

    private final String name;

    JobMode(String name) {
        this.name = name;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    public static List<JobMode> getAll() {
        return Arrays.asList(JobMode.values());
    }

    /**
     * The match is case-sensitive, so "manual" fails; a null or unknown string throws
     * IllegalArgumentException.
     */
    public static JobMode fromString(String condition) {
        for (JobMode thinClientJobMode : getAll()) {
            if (thinClientJobMode.name.equals(condition))
                return thinClientJobMode;
        }
        throw new IllegalArgumentException("No Thin Client job mode found for " + condition);
    }
}
