/*
 * Pairs a phone string with a list of GoddessCallReply objects. Both are fixed at construction,
 * and the constructor takes the phone first, then the replies.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;

import java.util.List;

public class GoddessCallReplyListHolder {
    private List<GoddessCallReply> replies;
    private String phone;

    public GoddessCallReplyListHolder(String phone, List<GoddessCallReply> replies) {
        this.phone = phone;
        this.replies = replies;
    }

    public List<GoddessCallReply> getReplies() {
        return replies;
    }

    public String getPhone() {
        return phone;
    }
}
