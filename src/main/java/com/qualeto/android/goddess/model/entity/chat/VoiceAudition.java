/*
 * Fixed set of voice effect presets, each holding a label, a color resource id, a pitch shift and
 * a tempo factor, read back through the accessor methods.
 */
package com.qualeto.android.goddess.model.entity.chat;

import com.qualeto.android.goddess.R;

public enum VoiceAudition {
    /**
     * DEFAULT is the only preset with color id 0 and pitch 0.0. FAST is the only one whose tempo
     * differs from 1.0.
     */
    DEFAULT("原声", 0, 0.0f, 1.0f),
    TIANMEI("甜美", R.color.tianmei, 0.6f, 1.0f),
    MINGLIANG("明亮", R.color.mingliang, 0.3f, 1.0f),
    HUNHOU("浑厚", R.color.hunhou, -0.3f, 1.0f),
    FAST("快语速", R.color.faster, 0.6f, 1.6f);

    private String desc;
    private int colorResId;
    private float pitch;
    private float tempo;


    private VoiceAudition(String desc, int colorResId, float pitch, float tempo) {
        this.desc = desc;
        this.colorResId = colorResId;
        this.pitch = pitch;
        this.tempo = tempo;
    }

    public String desc() {
        return desc;
    }

    public int colorResId() {
        return colorResId;
    }

    public float pitch() {
        return pitch;
    }

    public float tempo() {
        return tempo;
    }
}
