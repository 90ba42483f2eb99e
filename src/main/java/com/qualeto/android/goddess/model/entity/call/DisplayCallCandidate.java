/*
 * Maps server call candidates to client objects holding user id, avatar image and status. The
 * private single-item parse copies one candidate, and the public list parse applies it to each
 * element and copies the results into a new list.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.venus.model.domain.mobile.MobileDisplayCallCandidate;

import java.util.List;

public class DisplayCallCandidate {
    private String userId;
    private Image avatar;
    private String status;

    public String getUserId() {
        return userId;
    }

    public Image getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The avatar goes through Image.parseImage; id and status are copied unchanged.
     */
    private static DisplayCallCandidate parse(MobileDisplayCallCandidate mobileDisplayCallCandidate) {
        DisplayCallCandidate displayCallCandidate = new DisplayCallCandidate();
        displayCallCandidate.userId = mobileDisplayCallCandidate.getId();
        displayCallCandidate.avatar = Image.parseImage(mobileDisplayCallCandidate.getImage());
        displayCallCandidate.status = mobileDisplayCallCandidate.getStatus();
        return displayCallCandidate;
    }

    /**
     * Copying the transform view into an ArrayList runs parse once per element up front, so later
     * reads do not re-parse. Lists.transform needs a non-null list.
     */
    public static List<DisplayCallCandidate> parse(List<MobileDisplayCallCandidate> mobileDisplayCallCandidates) {
        List<DisplayCallCandidate> displayCallCandidates = Lists.newArrayList();
        displayCallCandidates.addAll(Lists.transform(mobileDisplayCallCandidates, new Function<MobileDisplayCallCandidate, DisplayCallCandidate>() {
                     @Override
                    public DisplayCallCandidate apply(MobileDisplayCallCandidate mobileDisplayCallCandidate) {
                        return parse(mobileDisplayCallCandidate);
                    }
                }
        ));
        return displayCallCandidates;
    }
}
