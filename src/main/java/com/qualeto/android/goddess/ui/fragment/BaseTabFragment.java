/*
 * Supplies the shared frame of a tab screen: a title bar with an avatar button, a replaceable
 * title area, a city label on the right, and a container into which each subclass puts its own
 * content. onCreateView inflates the frame, asks createContent for the subclass view and only then
 * binds fields. onDestroyView unbinds them, so the view fields are usable only between those two
 * calls. Taps on the right title reach the subclass through the onRightTitleClick hook.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.FemalePersonalCenterActivity;
import com.qualeto.android.goddess.ui.activity.MalePersonalCenterActivity;
import com.qualeto.android.goddess.ui.widget.TabAvatarView;

public abstract class BaseTabFragment extends BaseFragment {

    @Bind(R.id.title_bar)
    RelativeLayout titleBar;

    @Bind(R.id.tab_avatar)
    TabAvatarView avatarView;

    @Bind(R.id.preview_of_me)
    TextView titleView;

    @Bind(R.id.title_container)
    FrameLayout titleContainer;

    @Bind(R.id.container)
    FrameLayout container;

    @Bind(R.id.city)
    TextView rightTitleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.base_tab, container, false);
        FrameLayout containerView = (FrameLayout) rootView.findViewById(R.id.container);
        View contentView = createContent(inflater, containerView, savedInstanceState);
        containerView.addView(contentView);

        // Binding runs after the content is added so that a subclass binder can find views inside
        // the content layout, since they are searched under rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows the default city text until a caller passes a City to updateCity.
        updateCity(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tab_avatar)
    void clickOnAvatar(View v) {
        User user = app.getCurrentUser();
        // Any gender other than MALE, including an unset one, opens the female personal center.
        if (user.getDetail().getGender() == Gender.MALE) {
            MalePersonalCenterActivity.start(getActivity());
        } else {
            FemalePersonalCenterActivity.start(getActivity());
        }
    }

    @OnClick(R.id.city)
    void clickOnCity(View v) {
        onRightTitleClick(v);
    }

    /**
     * Empty hook; a subclass overrides it to react to taps on the right title.
     */
    protected void onRightTitleClick(View v) {

    }

    protected abstract View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected void setTitleContent(View view) {
        // Old children are removed first so the title area holds only the given view.
        titleContainer.removeAllViews();
        titleContainer.addView(view);
    }

    protected void updateCity(City city) {
        if (city != null) {
            rightTitleView.setText(city.getName());
        } else {
            rightTitleView.setText(getString(R.string.city_title));
        }
    }

}
