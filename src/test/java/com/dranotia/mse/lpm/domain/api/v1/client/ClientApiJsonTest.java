/*
 * Checks the Jackson form of the v1 client types: a thin client update status with its nested
 * users and thin client, a job error message, and four enums that must read back from their own
 * JSON names. A plain ObjectMapper with no modules registered does all the work.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dranotia.mse.lpm.domain.api.v3.documents.clients.StorageClient;
import com.dranotia.mse.lpm.domain.api.v3.documents.clients.ThinClient;
import com.dranotia.mse.lpm.domain.api.v3.users.User;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * The v1 client types as JSON.
 */
class ClientApiJsonTest {

    /**
     * A fixed id lets the expected JSON be written as a literal string.
     */
    private static final UUID ID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void statusAndErrorMessageSerialiseWithTheirClientsAndUsers() throws Exception {
        User user = new User();
        user.setId(ID);
        ThinClient thinClient = new ThinClient();
        thinClient.setId(ID);
        ThinClientUpdateStatus status = new ThinClientUpdateStatus();
        status.setHostname("host1");
        status.setUsers(List.of(user));
        status.setThinClient(thinClient);
        // Only id appears inside each user and thin client, so fields left unset must be omitted,
        // and the keys must come in this order.
        assertEquals("{\"hostname\":\"host1\",\"users\":[{\"id\":\"" + ID + "\"}],\"thinClient\":{\"id\":\"" + ID + "\"}}",
                mapper.writeValueAsString(status));
        // Reading back must give an equal object, so the type has to compare by value.
        assertEquals(status, mapper.readValue(mapper.writeValueAsString(status), ThinClientUpdateStatus.class));

        StorageClient storageClient = new StorageClient();
        storageClient.setId(ID);
        assertEquals("{\"message\":\"offline\",\"code\":7,\"storageClient\":{\"id\":\"" + ID + "\"}}",
                mapper.writeValueAsString(new JobErrorMessage("offline", 7, storageClient)));
    }

    @Test
    void enumsParseFromTheirJsonNameAndWriteItBack() throws Exception {
        assertRoundTrip(JobMode.getAll(), JobMode::fromString, JobMode.class);
        assertRoundTrip(JobStatus.getAll(), JobStatus::fromString, JobStatus.class);
        assertRoundTrip(JobType.getAll(), JobType::fromString, JobType.class);
        assertRoundTrip(UpdateStatus.getAll(), UpdateStatus::fromString, UpdateStatus.class);
        // fromString throws IllegalArgumentException for a name it does not know, while Jackson
        // reports unknown enum text as InvalidFormatException.
        assertThrows(IllegalArgumentException.class, () -> JobMode.fromString("manual"));
        assertThrows(IllegalArgumentException.class, () -> UpdateStatus.fromString("UNKNOWN"));
        assertThrows(InvalidFormatException.class, () -> mapper.readValue("\"UNKNOWN\"", JobStatus.class));
    }

    private <E extends Enum<E>> void assertRoundTrip(List<E> values, Function<String, E> fromString, Class<E> type)
            throws Exception {
        for (E value : values) {
            String json = mapper.writeValueAsString(value);
            // Strips the surrounding quotes, so "x" gives x; each enum must therefore write as a
            // JSON string.
            String name = json.substring(1, json.length() - 1);
            assertEquals(value, fromString.apply(name));
            assertEquals(value, mapper.readValue(json, type));
        }
    }
}
