/*
 * Gathers a detailed user with gift data, a salary range map, professions, relation and permission
 * flags, a reply count, a list of calls and an intimacy score. All fields are private with getters
 * only, so the object is read-only once it is filled.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileDetailedUser;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCall;

import java.util.List;
import java.util.TreeMap;

/**
 * Callback for user-detail.
 *
 */
public class ResponseUserDetail {

    /**
     * A TreeMap keeps its Integer keys sorted ascending, so keys stored as 3, 1, 2 are iterated as
     * 1, 2, 3.
     */
    private TreeMap<Integer, String> salaryRange;
    private MobileDetailedUser user;
    /**
     * The primitive fields, giftCount, replyCount and the booleans, default to 0 or false when
     * unset.
     */
    private int giftCount;
    private List<Long> giftItemCounts;
    private List<String> giftItemIds;
    private List<String> professions;
    private boolean liked;
    private boolean blocked;
    private int replyCount;
    private boolean canChat;
    private boolean canInviteAlbumUpload;
    private boolean canInviteCallCreation;
    private boolean canInvitePhotoVerification;

    private List<MobileGoddessCall> calls;

    /**
     * Boxed Integer, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Integer intimacyScore;

    public int getGiftCount() {
        return giftCount;
    }

    public List<Long> getGiftItemCounts() {
        return giftItemCounts;
    }

    public List<String> getGiftItemIds() {
        return giftItemIds;
    }

    public MobileDetailedUser getUser() {
        return user;
    }

    public TreeMap<Integer, String> getSalaryRange() {
        return salaryRange;
    }

    public List<String> getProfessions() {
        return professions;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isCanInviteAlbumUpload() {
        return canInviteAlbumUpload;
    }

    public boolean isCanInviteCallCreation() {
        return canInviteCallCreation;
    }

    public boolean isCanInvitePhotoVerification() {
        return canInvitePhotoVerification;
    }

    public Integer getIntimacyScore() {
        return intimacyScore;
    }

    public List<MobileGoddessCall> getCalls() {
        return calls;
    }

}
