package com.qualeto.android.goddess.model.entity;

/**
 * The three invitation kinds, matched by name against the server's invitation types.
 */
public enum InvitationType {
    PHOTO_VERIFICATION, CALL_CREATION, ALBUM_UPLOAD
}
