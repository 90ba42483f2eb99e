package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseVisitors;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.DatedUserList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;
import com.qualeto.venus.model.domain.mobile.MobileUserVisit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Posts a page of visitors with their visit times and "new" flags (visits not yet read). A null
 * page marker is the first page, which also replaces the cached list; a later page is posted as
 * active. The timestamp is the marker of the next page, -1 after the last one; a failure keeps the
 * requested marker so the same page can be asked again.
 */
class VisitorsCallback implements ResponseCallback {

    final UserListController hub;
    final Long pageMark;

    VisitorsCallback(UserListController hub, Long pageMark) {
        this.hub = hub;
        this.pageMark = pageMark;
    }

    @Override
    public void onResponse(ApiResponse response) {
        DatedUserList event = new DatedUserList(response.getCode(), response.getMessage());
        event.setActive(pageMark != null);
        event.setTimestamp(pageMark == null ? -1 : pageMark);
        if (response.isSuccess()) {
            try {
                ResponseVisitors result = JsonUtils.fromJson(response.getDataText(), ResponseVisitors.class);
                List<User> users = new ArrayList<>();
                List<Boolean> flags = new ArrayList<>();
                List<Date> dates = new ArrayList<>();
                if (result.getVisits() != null) {
                    for (MobileUserVisit visit : result.getVisits()) {
                        User user = User.parse(visit.getVisitUser());
                        if (user != null) {
                            users.add(user);
                            flags.add(!visit.isRead());
                            dates.add(visit.getVisitTime());
                        }
                    }
                }
                if (pageMark == null) {
                    hub.model.getUserCache().setVisitors(users);
                }
                event.setUsers(users);
                event.setFlags(flags);
                event.setDates(dates);
                event.setTimestamp(result.getPageMark());
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(event);
            }
        }
        hub.postEvent(event);
    }
}
