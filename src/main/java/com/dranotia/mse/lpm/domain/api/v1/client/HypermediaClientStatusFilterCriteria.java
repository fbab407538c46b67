/*
 * Holds search and facet criteria for filtering client status results, serialized by Jackson with
 * null fields left out; getters, setters and value equality are generated by Lombok.
 */
package com.dranotia.mse.lpm.domain.api.v1.client;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HypermediaClientStatusFilterCriteria {
    String searchString;
    List<String> searchList;
    List<String> searchFields;
    /**
     * Defaults to an immutable empty map, so the field is not null unless set to null, and callers
     * must replace the map rather than add to it.
     */
    Map<String, Set<Object>> selectedFacets = Collections.emptyMap();
    List<String> facetsToRetrieve;
    ThinClientType clientType;
}
