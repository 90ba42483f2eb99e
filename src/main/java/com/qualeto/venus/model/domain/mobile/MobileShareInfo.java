package com.qualeto.venus.model.domain.mobile;

/**
 * Share data attached to a contestant. Nothing on the client reads its content.
 */
public class MobileShareInfo {

  MobileShareInfo() { }
}
