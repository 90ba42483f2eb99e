/*
 * The two gender values a user profile here can carry.
 */
package com.qualeto.venus.model.domain.mobile;

public enum MobileGender {
  MALE, FEMALE
}
