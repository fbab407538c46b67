/*
 * Holds one organization's policy settings as a mutable bean that Jackson reads and writes, with
 * Lombok generating the accessors and Jakarta Bean Validation annotations bounding the values.
 * Unknown JSON properties are ignored on read, and null fields are left out on write. The
 * constraints apply only when a validator is run on an instance.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.DirectPrintDefinitionAssignmentType;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.HybridStorageType;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.PrintAssignmentSetting;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.PrintPolicyDefinitionAssignmentType;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.QuotaDefinitionAssignmentType;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Lpm organization policies.
 * <p/>
 * Those objects are DTO for remote communication.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude (JsonInclude.Include.NON_NULL)
public class LpmOrganizationPolicy
{
    // Package-private and without a constraint, so it may stay null; the class-level Lombok
    // annotations still give it a getter and setter.
    UUID organizationId;

    // The upper bound of 168 hours is seven days of 24 hours.
    @NotNull
    @Min (value = 1)
    @Max (value = 168)
    public Integer maxHoursUntilDeletion;

    @NotNull
    @Min (value = 1)
    @Max (value = 168)
    public Integer maxHoursOfDocumentHistory;

    @NotNull
    @Min (value = 1)
    @Max (value = 500)
    public Integer maxQuotaDefinitions;

    @NotNull
    @Min (value = 1)
    @Max (value = 500)
    public Integer maxPrintPolicyDefinitions;

    @NotNull
    public Boolean enableEmailSubmission;

    @NotNull
    public Boolean enableEmailBodySubmission;

    @NotNull
    public Boolean enableGuestPrint;

    // Nullable; when null, NON_NULL drops it from the serialized JSON.
    public String emailAlias;

    @NotNull
    public Boolean enableMupSubmission;

    @NotNull
    public Boolean enablePrintKeep;

    @NotNull
    public Boolean enableAllowLateBindCopies;

    @NotNull
    public Boolean enableDocumentDelegation;

    @NotNull
    public Boolean enableDelegateEmailNotification;

    @NotNull
    public Boolean enableClientDownload;

    @NotNull
    public Boolean enableAutomaticDocumentRelease;

    @NotNull
    public Boolean enablePrintJobOrderOldestFirst;

    public Boolean enableJobNameForReporting;

    public HybridStorageType hybridStorageType;

    @NotNull
    public QuotaDefinitionAssignmentType quotaDefinitionAssignmentBy;

    @NotNull
    public PrintPolicyDefinitionAssignmentType printPolicyAssignmentBy;

    @NotNull
    public Boolean enableClientPolicy;

    @NotNull
    public QuotaDefinitionAssignmentType guestUserQuotaAssignmentBy;

    public String guestUserCostCenterOrDepartmentName;

    // Without @NotNull, a null value passes validation, because @Min and @Max accept null.
    @Min(value = 1)
    @Max(value = 100)
    public Integer maxPagesPerGuestJob;

    @NotNull
    public DirectPrintDefinitionAssignmentType directPrintAssignmentBy;

    @NotNull
    public PrintAssignmentSetting usePrintAssignmentWith;

    // Jackson fills only the properties present in the JSON, so an absent property keeps this
    // false default, while an explicit null replaces it and then fails @NotNull.
    @Getter
    @Setter
    @NotNull
    public Boolean enableAutomaticUpdate = false;

    @Getter
    @Setter
    public LocalDateTime automaticUpdateDeadline = null;

    @Getter
    @Setter
    @NotNull
    public Boolean enableLegacyLpmcPackageDownload = false;

    // Lombok names the accessor of a Boolean wrapper getIsEarliestPossibleUpdate, so the JSON
    // property keeps the "is" prefix.
    @Getter
    @Setter
    @NotNull
    public Boolean isEarliestPossibleUpdate = true;

    // Defaults to null, which passes the 1 to 7 range check.
    @Min(value = 1)
    @Max(value = 7)
    @Getter
    @Setter
    public Integer remoteUpdateTimeframeInDays = null;

    // Has only a lower bound, so any value from 1 upward is valid.
    @Getter
    @Setter
    @Min(value = 1)
    public Integer clientCallHomeFrequencyInHours = 4;

    // Defaults to 1, and values from 1 to 4 are valid.
    @Getter
    @Setter
    @Min (value = 1)
    @Max (value = 4)
    public Integer maxDocumentReplicas = 1;

    @Getter
    @Setter
    @NotNull
    public Boolean isEmailAliasStatusActive = false;

    @Getter
    @Setter
    public Boolean preferNonWorkstationStorageClient = false;
}
