/*
 * Dialog that shows a list of strings as swipeable pages under an icon indicator and reports the
 * page the user confirms. The constructor stores the list and the listener, then inflates and
 * binds the views. The confirm button hands the current page's string to the listener and then
 * closes the dialog.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.IconPageIndicator;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.List;

public class CallTempleDialog extends Dialog {

    private TextPagerAdapter adapter;
    private OnStringSelectedListener listener;
    private List<String> temples;

    @Bind(R.id.close)
    ImageView close;

    @Bind(R.id.hi)
    ImageView hi;

    @Bind(R.id.notice)
    TextView notice;

    @Bind(R.id.line)
    View line;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.use_temple)
    Button useTemple;

    @Bind(R.id.indicator)
    IconPageIndicator indicator;


    public CallTempleDialog(Context context, List<String>temples, OnStringSelectedListener listener){
        super(context, R.style.host_dialog_theme);
        this.temples = temples;
        this.listener = listener;
        setUp();
    }

    private void setUp(){
        setContentView(R.layout.call_temple_dialog);
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        adapter = new TextPagerAdapter(temples);
        viewPager.setAdapter(adapter);
        // The indicator reads the pager's adapter when it is attached, so the adapter has to be
        // set first.
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.close)
    public void clickOnClose(){
            dismiss();
    }

    @OnClick(R.id.use_temple)
    public void clickOnUserTemple(){
        // Example: with two strings and the second page showing, getCurrentItem() is 1 and the
        // listener receives the second string. A null listener, an empty list or a null item skips
        // the callback, but the dialog still closes.
        if (null != listener &&
                !CommonUtils.isNullOrEmpty(temples) &&
                null != temples.get(viewPager.getCurrentItem())) {
            listener.onSelected(temples.get(viewPager.getCurrentItem()));
        }

        dismiss();
    }

}
