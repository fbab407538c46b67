package com.dranotia.mse.lpm.domain.api.v1.jview;

/**
 * Data transfer views used in the REST APIs response.
 */
public class DataView {
  /**
   * Empty marker interface; only its type identifies the view.
   */
  public interface ThinClientJobWithId {
  }
}
