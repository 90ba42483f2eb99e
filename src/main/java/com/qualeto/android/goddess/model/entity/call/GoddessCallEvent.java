/*
 * Builds client call events (browsed, reply reserved, replied) from server events. Each event
 * holds an id, a parsed user, a creation time and an event type mapped by enum name. The list
 * parse applies the private single-item parse to every element and copies the results into a new
 * list.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallEvent;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallEventType;

import java.util.Date;
import java.util.List;

public class GoddessCallEvent {
    private String id;
    private User user;
    private Date creationTime;
    private GoddessCallEventType eventType;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public GoddessCallEventType getEventType() {
        return eventType;
    }

    public static enum GoddessCallEventType {
        CALL_BROWSED, REPLY_RESERVED, REPLIED;

        /**
         * Maps by constant name, so the server enum may only use names present here; an unknown
         * name makes valueOf throw IllegalArgumentException. Null maps to null.
         */
        public static GoddessCallEventType parseGender(MobileGoddessCallEventType mobileEventType) {
            return mobileEventType == null ? null : valueOf(mobileEventType.name());
        }
    }

    private static GoddessCallEvent parse(MobileGoddessCallEvent mobileCallEventCandidate) {
        GoddessCallEvent goddessCallEvent = new GoddessCallEvent();
        goddessCallEvent.id = mobileCallEventCandidate.getId();
        goddessCallEvent.user = User.parse(mobileCallEventCandidate.getUser());
        goddessCallEvent.creationTime = mobileCallEventCandidate.getCreationTime();
        goddessCallEvent.eventType = GoddessCallEventType.parseGender(mobileCallEventCandidate.getEventType());
        return goddessCallEvent;
    }

    /**
     * addAll over the transform view parses each event once, eagerly, so later reads of the
     * returned ArrayList do not re-parse. The input must be non-null.
     */
    public static List<GoddessCallEvent> parse(List<MobileGoddessCallEvent> mobileCallEventCandidates) {
        List<GoddessCallEvent> goddessCallEvents = Lists.newArrayList();
        goddessCallEvents.addAll(Lists.transform(mobileCallEventCandidates, new Function<MobileGoddessCallEvent, GoddessCallEvent>() {
                    @Override
                    public GoddessCallEvent apply(MobileGoddessCallEvent mobileCallEventCandidate) {
                        return parse(mobileCallEventCandidate);
                    }
                }

                )
        );
        return goddessCallEvents;
    }
}
