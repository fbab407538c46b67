/*
 * Checks that the organisation policy keeps its enums, booleans and LocalDateTime deadline through
 * a Jackson write and read, and that Bean Validation reports exactly the fields put out of range
 * or left null. Both tests start from validPolicy, which sets each field it names to a value the
 * validator accepts.
 */
package com.dranotia.mse.lpm.domain.api.v3.policies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranotia.mse.lpm.domain.api.v3.policies.values.DirectPrintDefinitionAssignmentType;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.HybridStorageType;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.PrintAssignmentSetting;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.PrintPolicyDefinitionAssignmentType;
import com.dranotia.mse.lpm.domain.api.v3.policies.values.QuotaDefinitionAssignmentType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.time.LocalDateTime;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The organisation policy as JSON, validated.
 */
class LpmOrganizationPolicyTest {

    /**
     * JavaTimeModule lets Jackson write and read the LocalDateTime deadline; without it,
     * serialising java.time types fails.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule());
    /**
     * Uses the default Jakarta Validation provider found on the class path.
     */
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    @Test
    void roundTripsThroughJsonWithEnumsAndDeadline() throws Exception {
        LpmOrganizationPolicy policy = validPolicy();
        String json = mapper.writeValueAsString(policy);
        // Enums are written by their JSON names, not their constant names: PRINTER_HDD becomes
        // printerHDD and DIRECT_AND_OFFLINE_PRINT becomes directAndOfflinePrint.
        assertTrue(json.contains("\"hybridStorageType\":\"printerHDD\""), json);
        assertTrue(json.contains("\"usePrintAssignmentWith\":\"directAndOfflinePrint\""), json);

        LpmOrganizationPolicy read = mapper.readValue(json, LpmOrganizationPolicy.class);
        assertEquals(HybridStorageType.PRINTER_HDD, read.hybridStorageType);
        assertEquals(QuotaDefinitionAssignmentType.PERSONAL_ONLY, read.quotaDefinitionAssignmentBy);
        assertEquals(LocalDateTime.of(2026, 3, 1, 8, 30), read.getAutomaticUpdateDeadline());
        // Writing the read copy must give the same text, so no field is lost or changed by the
        // round trip.
        assertEquals(json, mapper.writeValueAsString(read));
    }

    @Test
    void validatorReportsBoundsAndMissingFields() {
        // The baseline must pass, so every violation found below comes from the three fields
        // changed.
        assertTrue(validator.validate(validPolicy()).isEmpty());

        LpmOrganizationPolicy policy = validPolicy();
        // 169 is too many hours while 24 passes, 0 is too few pages, and enableGuestPrint must not
        // be null.
        policy.maxHoursUntilDeletion = 169;
        policy.maxPagesPerGuestJob = 0;
        policy.enableGuestPrint = null;
        Set<String> paths = validator.validate(policy).stream()
                .map(ConstraintViolation::getPropertyPath).map(Object::toString).collect(Collectors.toSet());
        // Paths are bare field names and the set must match exactly, so no other field may report
        // a violation.
        assertEquals(Set.of("maxHoursUntilDeletion", "maxPagesPerGuestJob", "enableGuestPrint"), paths);
    }

    /**
     * Builds a new instance on each call, so a test can change it freely.
     */
    private static LpmOrganizationPolicy validPolicy() {
        LpmOrganizationPolicy policy = new LpmOrganizationPolicy();
        policy.maxHoursUntilDeletion = 24;
        policy.maxHoursOfDocumentHistory = 48;
        policy.maxQuotaDefinitions = 10;
        policy.maxPrintPolicyDefinitions = 10;
        policy.enableEmailSubmission = true;
        policy.enableEmailBodySubmission = false;
        policy.enableGuestPrint = true;
        policy.enableMupSubmission = false;
        policy.enablePrintKeep = true;
        policy.enableAllowLateBindCopies = true;
        policy.enableDocumentDelegation = false;
        policy.enableDelegateEmailNotification = false;
        policy.enableClientDownload = true;
        policy.enableAutomaticDocumentRelease = false;
        policy.enablePrintJobOrderOldestFirst = true;
        policy.enableClientPolicy = false;
        policy.hybridStorageType = HybridStorageType.PRINTER_HDD;
        policy.quotaDefinitionAssignmentBy = QuotaDefinitionAssignmentType.PERSONAL_ONLY;
        policy.printPolicyAssignmentBy = PrintPolicyDefinitionAssignmentType.COST_CENTER;
        policy.guestUserQuotaAssignmentBy = QuotaDefinitionAssignmentType.DEPARTMENT;
        policy.directPrintAssignmentBy = DirectPrintDefinitionAssignmentType.DISABLED;
        policy.usePrintAssignmentWith = PrintAssignmentSetting.DIRECT_AND_OFFLINE_PRINT;
        policy.setAutomaticUpdateDeadline(LocalDateTime.of(2026, 3, 1, 8, 30));
        return policy;
    }
}
