/*
 * Lists the ways a direct-print definition can be assigned, each tied to the string used for it in
 * JSON.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies.values;

import com.fasterxml.jackson.annotation.JsonValue;

public enum DirectPrintDefinitionAssignmentType {

    DISABLED("disabled"),
    COST_CENTER("costCenter"),
    DEPARTMENT("department");

    private final String name;

    DirectPrintDefinitionAssignmentType(String name) {
        this.name = name;
    }

    /**
     * Jackson writes this string instead of the constant name, so COST_CENTER becomes
     * "costCenter".
     */
    @JsonValue
    public String getName() {
        return name;
    }
}
