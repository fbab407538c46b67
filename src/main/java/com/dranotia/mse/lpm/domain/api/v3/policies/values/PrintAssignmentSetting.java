/*
 * Lists the print assignment settings, each carrying the camel-case string used for it in JSON.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies.values;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PrintAssignmentSetting {

    DISABLED("disabled"),
    DIRECT_PRINT("directPrint"),
    OFFLINE_PRINT("offlinePrint"),
    DIRECT_AND_OFFLINE_PRINT("directAndOfflinePrint");

    private final String name;

    PrintAssignmentSetting(String name) {
        this.name = name;
    }

    /**
     * Jackson serializes each constant as this string, so DIRECT_AND_OFFLINE_PRINT becomes
     * "directAndOfflinePrint".
     */
    @JsonValue
    public String getName() {
        return name;
    }
}
