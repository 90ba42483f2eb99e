/*
 * Contest states; ordinal() follows declaration order, OPENING 0 through ENDED 3.
 */
package com.qualeto.venus.model.domain.mobile;

public enum MobileContestStatus {
  OPENING, REVIEWING, STARTED, ENDED
}
