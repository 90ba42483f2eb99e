/*
 * Shows the chat session list inside the tab frame. The adapter starts from the sessions stored in
 * the app, a sync is requested, and event-bus events then replace the list or refresh its rows.
 * Tapping the title triggers another sync.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.BaseNoticeB;
import com.qualeto.android.goddess.model.event3.ChatSessionListHolder;
import com.qualeto.android.goddess.model.event3.MessageListHolder;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.adapter.ChatSessionAdapter;
import com.qualeto.android.goddess.util.EventBus;

public class ChatFragment extends BaseTabFragment {

    @Bind(R.id.session_list)
    ListView listView;

    @Bind(R.id.empty)
    TextView emptyView;

    private ChatSessionAdapter adapter;

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup runs after super, which already fills the city label, and the adapter exists
        // before registering, so an incoming event never finds it null.
        listView.setEmptyView(emptyView);
        titleView.setText("消息");
        adapter = new ChatSessionAdapter((BaseActivity) getActivity());
        adapter.setSessions(app.getSessionStore().getSessions());
        listView.setAdapter(adapter);
        EventBus.register(this);

        app.getChatManager().syncSessions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows each time the fragment resumes, without replacing the session
        // list.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.preview_of_me)
    void clickOnPreviews(View v) {
        app.getChatManager().syncSessions();
    }

    /**
     * The empty text is set only once a session list or a successful notice arrives, so until then
     * the empty view keeps the layout's own text.
     */
    public void onEvent(ChatSessionListHolder holder) {
        adapter.setSessions(holder.getSessions());
        emptyView.setText("暂无消息");
    }

    public void onEvent(MessageListHolder holder) {
        adapter.notifyDataSetChanged();
    }

    public void onEvent(BaseNoticeB notice) {
        if (notice.isSuccess()) {
            emptyView.setText("暂无消息");
        }
    }

}
