package com.dranotia.mse.lpm.domain.api.v1.client;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Equality compares downloadUrl only, the single field.
 */
@Getter
@Setter
@EqualsAndHashCode
public class HypermediaDownloadPackageResult {
    /**
     * Contains the URL where the client can download the package.
     */
    private String downloadUrl;
}
