/*
 * Picks the row builder for a call by its type. A builder is created for each type on first
 * request and reused afterwards, so all calls of one type share one builder and its selection-mode
 * state. A type not handled by the switch leaves builder null, and the caller gets null.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;

import com.qualeto.android.goddess.model.entity.call.GoddessCall;

public class CallItemBuilderFactory {

    private Context context;
    private ImageCallItemBuilder imageBuilder;
    private VoiceCallItemBuilder voiceBuilder;
    private VideoCallItemBuilder videoBuilder;
    private PositionCallItemBuilder positionBuilder;

    public CallItemBuilderFactory(Context context) {
        this.context = context;
    }

    public CallItemBuilder getBuilder(GoddessCall call) {

        CallItemBuilder builder = null;

        // For example, for two IMAGE calls the first creates imageBuilder and the second gets the
        // same instance back.
        switch (call.getType()) {
            case IMAGE:
                if (imageBuilder == null) {
                    imageBuilder = new ImageCallItemBuilder(context);
                }
                builder = imageBuilder;
                break;
            case VOICE:
                if (voiceBuilder == null) {
                    voiceBuilder = new VoiceCallItemBuilder(context);
                }
                builder = voiceBuilder;
                break;
            case VIDEO:
                if (videoBuilder == null) {
                    videoBuilder = new VideoCallItemBuilder(context);
                }
                builder = videoBuilder;
                break;
            // LOCATION calls are handled by the position builder.
            case LOCATION:
                if (positionBuilder == null) {
                    positionBuilder = new PositionCallItemBuilder(context);
                }
                builder = positionBuilder;
                break;
        }

        return builder;
    }
}
