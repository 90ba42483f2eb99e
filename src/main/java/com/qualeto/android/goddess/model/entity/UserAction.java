/*
 * Converts server-side user action records into client UserAction objects holding description,
 * creation time, score and, for charm actions, the parsed user. The single-item parse copies the
 * fields, and the list parse maps each element through it.
 */
package com.qualeto.android.goddess.model.entity;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.venus.model.domain.mobile.MobileCharmAction;
import com.qualeto.venus.model.domain.mobile.MobileUserAction;

import java.util.Date;
import java.util.List;

public class UserAction {
    private String desctiption;
    private Date creationTime;
    private int score;

    private User user;

    public String getDesctiption() {
        return desctiption;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public int getScore() {
        return score;
    }

    public User getUser() {
        return user;
    }

    public static UserAction parse(MobileUserAction mobileUserAction) {
        UserAction userAction = new UserAction();
        userAction.desctiption = mobileUserAction.getDesctiption();
        userAction.creationTime = mobileUserAction.getCreationTime();
        userAction.score = mobileUserAction.getScore();
        userAction.desctiption = mobileUserAction.getDesctiption();
        // Only charm actions carry a user; for any other action type the user field stays null.
        if (mobileUserAction instanceof MobileCharmAction) {
            userAction.user = User.parse(((MobileCharmAction) mobileUserAction).getUser());
        }
        return userAction;
    }

    /**
     * Null or empty input yields a new empty ArrayList. Otherwise the result is a Guava
     * Lists.transform view, so parse runs again on each element access and the returned list stays
     * tied to the source list.
     */
    public static List<UserAction> parse(List<? extends MobileUserAction> mobileUserActions) {
        List<UserAction> userActions = CommonUtils.isNullOrEmpty(mobileUserActions) ? Lists.<UserAction>newArrayList() :
                Lists.transform(mobileUserActions, new Function<MobileUserAction, UserAction>() {
                    @Override
                    public UserAction apply(MobileUserAction userAction) {
                        return parse(userAction);
                    }
                });
        return userActions;
    }
}
