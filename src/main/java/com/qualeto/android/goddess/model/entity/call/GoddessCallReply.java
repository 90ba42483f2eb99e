/*
 * Client model of a reply to a call, copied from the server reply. It holds content, earnest money
 * amount, floor, replier, acceptance, and richest and fastest flags. The list parse exposes each
 * server reply through the single-item parse.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReply;

import java.util.List;

public class GoddessCallReply {
    private String id;
    private String content;
    private long creationTime;
    /**
     * Kept boxed so that a missing history reply count stays null instead of becoming 0.
     */
    private Integer historyReplyCount;
    private int earnestMoneyAmount;
    /**
     * Boxed so that null stays distinct from true and false; setAccepted only changes this field.
     */
    private Boolean accepted;
    private int floor;
    private User replier;
    private boolean richest;
    private boolean fastest;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getEarnestMoneyAmount() {
        return earnestMoneyAmount;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public Integer getHistoryReplyCount() {
        return historyReplyCount;
    }

    public int getFloor() {
        return floor;
    }

    public boolean isFastest() {
        return fastest;
    }

    public boolean isRichest() {
        return richest;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accept) {
        accepted = accept;
    }

    public User getReplier() {
        return replier;
    }

    /**
     * Unlike GoddessCall.parse, this has no null check and always builds a new object. A null
     * earnest money amount becomes 0. The creation time must be non-null, since getTime is called
     * on it.
     */
    public static GoddessCallReply parse(MobileGoddessCallReply mobileCallReply) {
        GoddessCallReply result = new GoddessCallReply();
        result.id = mobileCallReply.getId();
        result.content = mobileCallReply.getContent();
        result.earnestMoneyAmount = (mobileCallReply.getEarnestMoneyAmount() == null ? 0 : mobileCallReply.getEarnestMoneyAmount());
        result.creationTime = mobileCallReply.getCreationTime().getTime();
        result.historyReplyCount = mobileCallReply.getHistoryReplyCount();
        result.floor=mobileCallReply.getFloor();
        result.replier= User.parse(mobileCallReply.getReplier());
        result.accepted=mobileCallReply.getAccepted();
        result.richest=mobileCallReply.isRichest();
        result.fastest=mobileCallReply.isFastest();
        return result;
    }

    /**
     * Returns a lazy view, so each get re-parses and yields a fresh reply; an accepted value set
     * on one fetched element is not kept for the next get. The input must be non-null.
     */
    public static List<GoddessCallReply> parse(List<MobileGoddessCallReply> mobileCallReplies) {
        List<GoddessCallReply> result = Lists.transform(mobileCallReplies,
                new Function<MobileGoddessCallReply, GoddessCallReply>() {
                    @Override
                    public GoddessCallReply apply(MobileGoddessCallReply mobileCallReply) {
                        return parse(mobileCallReply);
                    }
                }
        );
        return result;
    }
}
