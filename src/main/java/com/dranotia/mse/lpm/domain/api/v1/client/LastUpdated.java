/*
 * Turns a timeframe label into a start and end date-time, worked out once in the constructor from
 * the current clock truncated to whole seconds.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import lombok.Getter;

@Getter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LastUpdated {
    public static final String WITHIN_LAST_24_HOURS = "WITHIN_LAST_24_HOURS";
    public static final String BETWEEN_2_TO_7_DAYS_AGO = "BETWEEN_2_TO_7_DAYS_AGO";
    public static final String BETWEEN_8_TO_30_DAYS_AGO = "BETWEEN_8_TO_30_DAYS_AGO";
    public static final String MORE_THAN_30_DAYS_AGO = "MORE_THAN_30_DAYS_AGO";
    private final String timeframe;
    private LocalDateTime startDate;
    private LocalDateTime endDate;

    public LastUpdated(String timeframe) {
        this.timeframe = timeframe;
        // Every range starts at midnight of 1970-01-01 and ends now unless a label below narrows
        // it, so an unknown label covers all time.
        this.startDate = LocalDate.EPOCH.atStartOfDay();
        this.endDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        // The label is matched ignoring case, and a null timeframe throws NullPointerException
        // here.
        if(timeframe.equalsIgnoreCase(WITHIN_LAST_24_HOURS)) {
            this.startDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).minusHours(24);
        }
        else if(timeframe.equalsIgnoreCase(BETWEEN_2_TO_7_DAYS_AGO)) {
            // With now at day 10 noon, this range runs from day 2 noon to day 9 noon; each now()
            // call reads the clock separately.
            this.startDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).minusDays(8);
            this.endDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).minusDays(1);
        }
        else if(timeframe.equalsIgnoreCase(BETWEEN_8_TO_30_DAYS_AGO)) {
            // With now at day 40 noon, this range runs from day 10 noon to day 32 noon, ending
            // where the two-to-seven-day range starts.
            this.startDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).minusDays(30);
            this.endDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).minusDays(8);
        }
        else if(timeframe.equalsIgnoreCase(MORE_THAN_30_DAYS_AGO)) {
            // Keeps the epoch start, so the range covers everything up to 30 days before now.
            this.endDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).minusDays(30);
        }
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }
}
