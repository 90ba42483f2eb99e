/*
 * Converts one server like record into a local User marked as liked, for use as a Guava Function
 * when transforming a list of likes.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileUserLike;

class LikeToUserFunction implements Function<MobileUserLike, User> {

    final LoadLikedUsersCallback callback;

    LikeToUserFunction(LoadLikedUsersCallback callback) {
        this.callback = callback;
    }

    @Override
    public User apply(MobileUserLike input) {
        return toUser(input);
    }

    public User toUser(MobileUserLike input) {
        User user = User.parse(input.getUser());
        user.setLiked(true);
        // The like time is the record's creation time in epoch milliseconds, and the cast below
        // narrows the intimacy score to int.
        user.setCreateLikeTime(input.getCreationTime().getTime());
        user.getDetail().setIntimacyScore((int) input.getIntimacyScore());

        return user;
    }
}
