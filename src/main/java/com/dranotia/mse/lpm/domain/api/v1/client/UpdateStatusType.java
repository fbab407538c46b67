/*
 * Pairs an update status string with its count, built by the all-arguments constructor in field
 * order: status, then count.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The UpdateStatus type count data.
 */

@Getter
@Setter
@AllArgsConstructor
public class UpdateStatusType {
    private String updateStatus;
    private Long count;
}
