// Stand-in for the AMR-NB encoder's Mode enum, under its renamed name: the bit rates in the order of opencore-amrnb's
// enum Mode, whose ordinal AmrEncoder.encode takes.
package com.hikvh.media.amr;

public enum a_2 {
    MR475, MR515, MR59, MR67, MR74, MR795, MR102, MR122, MRDTX
}
