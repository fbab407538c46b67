/*
 * Names the storage locations a hybrid setup can use, writes each to JSON as its short string, and
 * maps free text back to a location through fromString.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies.values;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import lombok.NonNull;

/**
 * HybridStorageType is to support different storage locaion for hybrid
 */
public enum HybridStorageType {
    WORKSTATION("workstation"),
    OPTRA("optra"),
    WINDOWS("windows"),
    LINUX("linux"),
    PRINTER_HDD("printerHDD");

    private final String type;

    HybridStorageType(final String type) {
        this.type = type;
    }

    @JsonValue
    public String getName() {
        return type;
    }


    public static List<HybridStorageType> getAll() {
        return Arrays.asList(HybridStorageType.values());
    }

    /**
     * Returns the first constant, in declaration order, whose string appears anywhere in the
     * input, ignoring case, so "My-Linux-Box" gives LINUX and "windows,linux" gives WINDOWS; no
     * match throws IllegalArgumentException listing all types.
     */
    public static HybridStorageType fromString(@NonNull final String condition) {
        return getAll()
            .stream()
            .filter(hybridStorageType -> condition.toLowerCase().contains(hybridStorageType.type.toLowerCase()))
            .findFirst()
            .orElseThrow(() -> new IllegalArgumentException(
                "Hybrid storage type " + " not supported " + condition + ". Supported hybrid storage types are : " + HybridStorageType.getAll()));
    }
}
