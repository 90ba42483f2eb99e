/*
 * A city as the server names it: its id and display name, both set only by the two-argument
 * constructor.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileCity {
  private String id;
  private String name;

  MobileCity() { }

  public MobileCity(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
