/*
 * Lists how a print policy definition is assigned, adding PERSONAL_ONLY to the disabled,
 * cost-center and department choices.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies.values;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PrintPolicyDefinitionAssignmentType {

    DISABLED("disabled"),
    COST_CENTER("costCenter"),
    DEPARTMENT("department"),
    PERSONAL_ONLY("personalOnly");

    private final String name;

    PrintPolicyDefinitionAssignmentType(String name) {
        this.name = name;
    }

    /**
     * Jackson writes this string in place of the constant name, e.g. "personalOnly".
     */
    @JsonValue
    public String getName() {
        return name;
    }
}
