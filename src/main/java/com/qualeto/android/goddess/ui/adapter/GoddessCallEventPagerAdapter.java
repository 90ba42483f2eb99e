/*
 * Pages through goddess call events as avatar views, with an optional first page holding a fans
 * card. addEvents skips events whose id is already held, builds one clickable AvatarView for each
 * new event and appends both to parallel lists, so avatarViews.get(i) shows events.get(i). setFans
 * fills the fans card; while any fans are set, every avatar page shifts one position right.
 * getCount, getItemPosition and instantiateItem all apply that same offset, and clicks go to
 * UserDetailClickListener, which reads the event from the avatar's tag.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCallEvent;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCallEventFansCardView;

import org.apache.commons.lang.StringUtils;

import java.util.List;

public class GoddessCallEventPagerAdapter extends PagerAdapter {

    /**
     * events and avatarViews must keep the same length and order; addEvents is the only place that
     * appends to them.
     */
    private List<GoddessCallEvent> events = Lists.newArrayList();
    private List<User> users = Lists.newArrayList();
    private List<AvatarView> avatarViews = Lists.newArrayList();


    /**
     * Created once and reused; its padding matches the avatar pages.
     */
    private GoddessCallEventFansCardView fansCardView;
    private int padding;
    Context context;
    private View.OnClickListener clickListener = new UserDetailClickListener(this);

    public GoddessCallEventPagerAdapter(Context context, int padding) {
        this.context = context;
        this.padding = padding;
        fansCardView = new GoddessCallEventFansCardView(context);
        fansCardView.setPadding(padding, padding, padding, padding);
    }

    public void addEvents(List<GoddessCallEvent> events) {
        // Keep only events whose id is not already present
        List<GoddessCallEvent> singleChatEvents = Lists.newArrayList();
        for (GoddessCallEvent event : events) {
            boolean isUserSingleChat = false;

            // Each id is checked only against events already held, not against others in the same
            // batch, so two new events sharing an id are both added.
            for (GoddessCallEvent singleEvent : getEvents()) {
                // StringUtils.equals treats two null ids as equal, and a null and a non-null id as
                // different.
                if (StringUtils.equals(event.getId(), singleEvent.getId())) {
                    isUserSingleChat = true;
                }
            }
            if (!isUserSingleChat) singleChatEvents.add(event);
        }

        for (GoddessCallEvent event : singleChatEvents) {
            AvatarView view = new AvatarView(context);
            view.setPadding(padding, padding, padding, padding);
            // The tag holds the event so that the shared click listener can tell which user to
            // open.
            view.setTag(event);
            view.setOnClickListener(clickListener);
            // Dereferences the event's user and avatar, so both must be present for every new
            // event.
            view.setImageURI(Uri.parse(event.getUser().getAvatar().getUrl()));
            avatarViews.add(view);
        }

        this.events.addAll(singleChatEvents);

        notifyDataSetChanged();
    }

    public void setFans(List<User> users) {
        this.users.clear();
        this.users.addAll(users);

        fansCardView.setFans(users);
        notifyDataSetChanged();
    }

    public List<User> getLeadingItems() {
        return users;
    }

    public List<GoddessCallEvent> getEvents() {
        return events;
    }

    @Override
    public int getCount() {
        // For example, 3 events give 4 pages when any fans are set and 3 pages when none are.
        return users.size() > 0 ? events.size() + 1 : events.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Positions shift by one when the fans card is shown or hidden.
        int offset = users.size() > 0 ? 1 : 0;
        // The fans card maps to page 0 while fans exist. After setFans with an empty list it maps
        // to POSITION_NONE, so the pager removes it.
        if (object == fansCardView) return offset > 0 ? 0 : POSITION_NONE;
        int index = avatarViews.indexOf(object);
        // With fans, the avatar at index 2 is page 3; without fans it is page 2.
        return index >= 0 ? index + offset : POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; avatars and the fans card stay in fields and are added again
        // when their page returns.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When there are fans, their card takes the first page
        View view;
        if(users.size() > 0) {
            if(position == 0) {
                view = fansCardView;
            } else {
                // Subtracting 1 undoes the fans offset, so page 3 shows avatarViews.get(2).
                view = avatarViews.get(position - 1);
            }
        } else {
            view = avatarViews.get(position);
        }

        // The returned view also serves as the page key, matching the identity check in
        // isViewFromObject.
        container.addView(view);
        return view;
    }
}
