/*
 * Invitation notification built from the server's MobileInvitation, keeping the inviting user's id
 * plus a User object that Jackson leaves out of JSON. parse fills both; an instance made with
 * either constructor has only the id, and getInvitingUser then loads the User through the gift DAO
 * on first use. The list parse returns a lazy Guava view over the source list.
 */
package com.qualeto.android.goddess.model.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.venus.model.domain.mobile.MobileInvitation;

import java.util.List;

public class InvitationNotification {
    private String id;
    private InvitationType type;
    private boolean read;
    private long creationTime;

    /**
     * Kept beside invitingUser so that the user can be looked up again whenever the JSON-ignored
     * object is absent.
     */
    private String userId;
    @JsonIgnore
    private User invitingUser;

    public InvitationNotification() {
    }

    public InvitationNotification(String id, InvitationType type, boolean read, long creationTime, String userId) {
        this.id = id;
        this.type = type;
        this.read = read;
        this.creationTime = creationTime;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InvitationType getType() {
        return type;
    }

    public void setType(InvitationType type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Looks the user up by userId on first call and caches it; if the lookup yields null, it runs
     * again on the next call.
     */
    public User getInvitingUser() {
        if (invitingUser == null) {
            invitingUser = AppModelManager.getInstance().getGiftDao().getUser(userId);
        }
        return invitingUser;
    }

    public static InvitationNotification parse(MobileInvitation invitation) {
        if (invitation == null) {
            return null;
        }
        InvitationNotification invitationNotification = new InvitationNotification();
        invitationNotification.id = invitation.getId();
        // Mapped by enum name, so every server invitation type name must match an InvitationType
        // constant or valueOf throws IllegalArgumentException.
        invitationNotification.type = InvitationType.valueOf(invitation.getType().name());
        invitationNotification.read = invitation.isRead();
        // Stored as epoch milliseconds taken from the Date.
        invitationNotification.creationTime = invitation.getCreationTime().getTime();

        // The id and the parsed User both come from the same inviting user; User.parse may also
        // consult the gift DAO for a stored copy.
        invitationNotification.userId = invitation.getInvitingUser().getId();
        invitationNotification.invitingUser = User.parse(invitation.getInvitingUser());
        return invitationNotification;
    }

    /**
     * Null or empty input yields a new mutable empty list; otherwise Lists.transform returns a
     * view that reparses an element on each access, so repeated reads create new objects and later
     * changes to the source list show through.
     */
    public static List<InvitationNotification> parse(List<MobileInvitation> list) {
        return CommonUtils.isNullOrEmpty(list) ? Lists.<InvitationNotification> newArrayList() : Lists.transform(
                list, new Function<MobileInvitation, InvitationNotification>() {
                    @Override
                    public InvitationNotification apply(MobileInvitation input) {
                        return InvitationNotification.parse(input);
                    }
                });
    }

}
