/*
 * Client model of a call post that can be an image, voice, video or location call, built from the
 * server's call subclasses. parse reuses the instance cached in the relation DAO for the same id
 * and overwrites its fields, so every holder of that cached object sees the update. When the
 * server sends no caller, the current user is used. getCaller later prefers the user stored in the
 * gift DAO over the parsed one.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.device.CoordinateConverter;
import com.qualeto.android.goddess.model.device.GeoPoint;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCall;
import com.qualeto.venus.model.domain.mobile.MobileImageGoddessCall;
import com.qualeto.venus.model.domain.mobile.MobileLocationGoddessCall;
import com.qualeto.venus.model.domain.mobile.MobileVideoGoddessCall;
import com.qualeto.venus.model.domain.mobile.MobileVoiceGoddessCall;

import java.util.List;

public class GoddessCall {
    private String id;
    /**
     * Starts as IMAGE. A server call matching none of the four subclasses in parse keeps IMAGE on
     * a new instance, or keeps its earlier type on a reused one.
     */
    private Type type = Type.IMAGE;
    /**
     * Creation time in epoch milliseconds, taken from the server Date.
     */
    private long creationTime;
    private int replyCount;
    private int replyCountLimit;
    private String userId;

    private String content;
    private Image image;
    private Image thumbnail;
    private Video video;
    private Voice voice;


    private boolean replied;
    private User caller;
    private double longitude;
    private double latitude;


    public int getReplyCountLimit() {
        return replyCountLimit;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    public Image getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public boolean isReplied() {
        return replied;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }

    public void setReplyCount(int count) {
        this.replyCount = count;
    }

    public Voice getVoice() {
        return voice;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Looks up the user by userId in the gift DAO on every call. A hit replaces the cached caller;
     * a miss returns whatever caller parse stored.
     */
    public User getCaller() {
        User user = AppModelManager.getInstance().getGiftDao().getUser(userId);
        if (user == null) {
            user = caller;
        } else {
            caller = user;
        }
        return user;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public boolean isVoice() {
        return type == Type.VOICE;
    }

    public boolean isVideo() {
        return type == Type.VIDEO;
    }

    public boolean isImage() {
        return type == Type.IMAGE;
    }

    public boolean isPosition() {
        return type == Type.LOCATION;
    }

    public static enum Type {
        IMAGE, VOICE, VIDEO, LOCATION
    }

    /**
     * Null input yields null. The server call's creation time must be non-null, because getTime is
     * called on it directly.
     */
    public static GoddessCall parse(MobileGoddessCall mobileCall) {
        GoddessCall result = null;
        if (mobileCall != null) {
            User currentUser = AppModelManager.getInstance().getCurrentUser();
            // Reusing the DAO instance keeps object identity stable for the same id. Fields that a
            // branch does not assign, such as video on an image call, keep the values the cached
            // object already had.
            GoddessCall call = AppModelManager.getInstance().getRelationDao().getCall(mobileCall.getId());
            if (call == null) {
                call = new GoddessCall();
            }

            result = call;
            result.id = mobileCall.getId();
            result.creationTime = mobileCall.getCreationTime().getTime();


            // A missing reply count becomes 0.
            result.replyCount = (mobileCall.getReplyCount() == null ? 0 : mobileCall.getReplyCount());
            result.replyCountLimit = mobileCall.getReplyCountLimit();
            result.replied = mobileCall.isReplied();
            // With no caller from the server the current user is assumed, and userId then follows
            // from whichever user was chosen.
            result.caller = mobileCall.getCaller() == null ? currentUser
                    : User.parse(mobileCall.getCaller());

            result.userId = result.caller.getId();

            // Branches are tested in order and the first matching subclass wins. A video call has
            // no separate image, so the video snapshot serves as both image and thumbnail.
            if (mobileCall instanceof MobileVideoGoddessCall) {
                MobileVideoGoddessCall mobileVideoGoddessCall = (MobileVideoGoddessCall) mobileCall;
                result.type = Type.VIDEO;
                result.content = mobileVideoGoddessCall.getContent();
                result.video = Video.parse(mobileVideoGoddessCall.getVideo());
                result.image = result.video.getSnapshot();
                result.thumbnail = result.video.getSnapshot();
            } else if (mobileCall instanceof MobileVoiceGoddessCall) {
                MobileVoiceGoddessCall mobileVoiceGoddessCall = (MobileVoiceGoddessCall) mobileCall;
                result.type = Type.VOICE;
                result.image = Image.parseImage(mobileVoiceGoddessCall.getImage());
                result.thumbnail = Image.parseImage(mobileVoiceGoddessCall.getThumbnail());
                result.voice = Voice.parse(mobileVoiceGoddessCall.getVoice());
            } else if (mobileCall instanceof MobileImageGoddessCall) {
                MobileImageGoddessCall mobileImageGoddessCall = (MobileImageGoddessCall) mobileCall;
                result.type = Type.IMAGE;
                result.image = Image.parseImage(mobileImageGoddessCall.getImage());
                result.thumbnail = Image.parseImage(mobileImageGoddessCall.getThumbnail());
                result.content = mobileImageGoddessCall.getContent();
            } else if (mobileCall instanceof MobileLocationGoddessCall) {
                MobileLocationGoddessCall mobileLocationGoddessCall = (MobileLocationGoddessCall) mobileCall;
                result.type = Type.LOCATION;
                result.thumbnail = Image.parseImage(mobileLocationGoddessCall.getThumbnail());
                result.image = Image.parseImage(mobileLocationGoddessCall.getImage());
                result.content = mobileLocationGoddessCall.getContent();
                // The server latitude and longitude pass through CoordinateConverter.wgs84ToGcj02,
                // so the stored fields hold the converted point, not the raw values.
                GeoPoint gcj02 = CoordinateConverter.wgs84ToGcj02(mobileLocationGoddessCall.getLatitude(), mobileLocationGoddessCall.getLongitude());
                result.latitude = gcj02.getLatitude();
                result.longitude = gcj02.getLongitude();
            }
        }

        return result;
    }

    /**
     * Returns a lazy Guava view: each get calls parse again, which re-queries the DAOs and
     * rewrites the cached call. The input list must be non-null.
     */
    public static List<GoddessCall> parse(List<MobileGoddessCall> mobileCalls) {
        List<GoddessCall> callCandidates = Lists.transform(mobileCalls,
                new Function<MobileGoddessCall, GoddessCall>() {
                    @Override
                    public GoddessCall apply(MobileGoddessCall mobileCall) {
                        return parse(mobileCall);
                    }
                }
        );
        return callCandidates;
    }
}
