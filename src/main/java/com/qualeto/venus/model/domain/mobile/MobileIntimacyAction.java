package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

/**
 * An action that changed the intimacy score between two users; description, time and score live
 * in MobileUserAction.
 */
public class MobileIntimacyAction extends MobileUserAction {

  MobileIntimacyAction() { }

  public MobileIntimacyAction(String description, Date creationTime, int score) {
    super(description, creationTime, score);
  }
}
