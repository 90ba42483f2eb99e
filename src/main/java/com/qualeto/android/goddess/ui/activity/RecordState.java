/*
 * Voice recording stages: INIT after a stop, START while recording, and FINISH once an audition is
 * ready.
 */
package com.qualeto.android.goddess.ui.activity;

enum RecordState {
  INIT,
  START,
  FINISH
}
