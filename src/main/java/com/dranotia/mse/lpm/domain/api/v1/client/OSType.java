/*
 * Pairs an operating system name with a count of how many times it occurs.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class OSType {
    private String osName;
    private long count;
}
