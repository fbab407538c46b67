/*
 * Lists how a quota definition is assigned, each constant paired with the string Jackson writes
 * for it.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies.values;

import com.fasterxml.jackson.annotation.JsonValue;

public enum QuotaDefinitionAssignmentType {

    DISABLED("disabled"),
    COST_CENTER("costCenter"),
    DEPARTMENT("department"),
    PERSONAL_ONLY("personalOnly");

    private final String name;

    QuotaDefinitionAssignmentType(String name) {
        this.name = name;
    }

    /**
     * Serialized JSON uses this value, so DEPARTMENT appears as "department".
     */
    @JsonValue
    public String getName() {
        return name;
    }

}
