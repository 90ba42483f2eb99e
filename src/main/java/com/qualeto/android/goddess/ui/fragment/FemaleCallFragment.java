/*
 * Drives a call-waiting screen: a wave animation with six candidate cards that appear at random
 * distances on fixed spokes and later fade, plus the current user's liked count and charm scores.
 * Candidate lists arrive as CallCandidateList events, are deduplicated by avatar URL into
 * pendingCandidates, and are drawn from there by scheduleNextCard. The calling flag gates that
 * loop; startCalling and stopCalling flip it on resume, pause and hide changes. Cards move from
 * idleCards into cardViews, and all six are created once in onActivityCreated.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.DisplayCallCandidate;
import com.qualeto.android.goddess.model.event.LifecycleAnchor;
import com.qualeto.android.goddess.model.event2.CallCandidateList;
import com.qualeto.android.goddess.model.event2.OnlineFlag;
import com.qualeto.android.goddess.model.lifecycle.token.TokenMarkerB;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.ui.activity.BaseCallImageHandlerActivity;
import com.qualeto.android.goddess.ui.activity.MyCharmScoreActivity;
import com.qualeto.android.goddess.ui.widget.call.WaveRelativeLayout;
import com.qualeto.android.goddess.ui.widget.goddess.CandidateCardView;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.SpanBuilder;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FemaleCallFragment extends BaseFragment {

    private static final Logger logger = LoggerFactory.getLogger(FemaleCallFragment.class);

    @Bind(R.id.blur_avatar_bg)
    ImageView blurAvatarBgView;

    @Bind(R.id.wave_container)
    WaveRelativeLayout waveContainer;

    @Bind(R.id.liked_count)
    TextView likedCountView;

    @Bind(R.id.resume_anim)
    TextView resumeAnimView;

    @Bind(R.id.inc_charm_score)
    TextView incCharmScoreView;

    @Bind(R.id.charm_score)
    TextView charmScoreView;

    /**
     * Holds the cards that have been placed at least once; placeCard adds each card only once, and
     * startCalling fades all of them out.
     */
    List<CandidateCardView> cardViews = Lists.newArrayList();
    List<CandidateCardView> idleCards = Lists.newArrayList();
    /**
     * Queue of candidates not yet shown, fed by the CallCandidateList handler with avatar URLs
     * that are neither on a card nor already queued.
     */
    List<DisplayCallCandidate> pendingCandidates = Lists.newArrayList();

    private List<Integer> cardSizes;
    private List<Integer> cardMargins;

    /**
     * Kept in a field so that startCalling can cancel the earlier post of this same instance
     * before posting it again.
     */
    private Runnable refreshRunnable = new CallStartRunnable(this);

    /**
     * Six spokes 60 degrees apart, one per card. Angle 0 points right of the centre and angles
     * grow clockwise on screen (see placeCard).
     */
    private static final double[] ANGLES = {
            0, 60, 120, 180, 240, 300
    };
    /**
     * True between startCalling and stopCalling; both methods use it to ignore repeated calls, and
     * scheduleNextCard does nothing while it is false.
     */
    boolean calling;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.female_call_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sizes and margins are paired by index: a 56 dp card uses a 10 dp margin, 64 uses 11 and
        // 72 uses 12.
        cardSizes = Lists.newArrayList(ViewUtils.dpToPx(56), ViewUtils.dpToPx(64), ViewUtils.dpToPx(72));
        cardMargins = Lists.newArrayList(ViewUtils.dpToPx(10), ViewUtils.dpToPx(11), ViewUtils.dpToPx(12));

        cardViews.clear();
        idleCards.clear();

        for (int i = 0; i < 6; i++) {
            CandidateCardView cardView = new CandidateCardView(getActivity());
            cardView.setTag(R.id.wave_tag, ANGLES[i]);
            // An idle card is hidden, as CandidateCardAnimListener leaves it, until placeCard shows it.
            ViewUtils.setViewVisibility(cardView, View.INVISIBLE);
            idleCards.add(cardView);
            waveContainer.addView(cardView);
        }

        app.getGoddessCallService().loadDisplayCandidates();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCalling();
        updateUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCalling();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops the loop as onPause does, and showing it restarts the loop,
        // since a hidden fragment is not paused.
        if (hidden) {
            stopCalling();
        } else {
            startCalling();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnTouch(R.id.call)
    public boolean touchOnCall(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.status_pressed_scale_up));
                break;
            }
            case MotionEvent.ACTION_UP: {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.status_pressed_scale_down));
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still runs clickOnCall.
        return false;
    }

    @OnClick(R.id.call)
    public void clickOnCall() {
        // The dialog lives in the host activity; any other host only logs an error, and nothing is
        // shown.
        if (getActivity() instanceof BaseCallImageHandlerActivity) {
            BaseCallImageHandlerActivity activity = (BaseCallImageHandlerActivity) getActivity();
            activity.showCreateCallDialog();
        } else {
            logger.error("host activity does not extends BaseCallImageHandlerActivity !");
        }

    }

    public void onEvent(LifecycleAnchor anchor) {
        clickOnCall();
    }

    @OnClick(R.id.resume_anim)
    void clickOnResumeAnim() {
        startCalling();
    }

    @OnClick(R.id.charm_container)
    void clickOnCharmContainer() {
        MyCharmScoreActivity.start(getActivity());
    }

    public void onEvent(OnlineFlag flag) {
        if (!flag.isSuccess()) {
            ToastUtils.showToastWithDuration(flag.getErrorMessage(), Toast.LENGTH_LONG);
        }
    }

    public void onEvent(CallCandidateList newCandidateList) {
        if (!newCandidateList.isSuccess()) {
            ToastUtils.showToast(newCandidateList.getErrorMessage());
            return;
        }

        List<DisplayCallCandidate> candidates = Lists.newArrayList();

        // Skip candidates that are already shown or already queued
        onEachCandidate:
        for (DisplayCallCandidate newCandidate : newCandidateList.getCandidates()) {
            for (CandidateCardView cardView : cardViews) {
                DisplayCallCandidate candidate = cardView.getDisplayCallCandidate();
                if (candidate != null && org.apache.commons.lang.StringUtils.equals(candidate.getAvatar().getUrl(), newCandidate.getAvatar().getUrl())) {
                    continue onEachCandidate;
                }
            }

            for (DisplayCallCandidate candidate : pendingCandidates) {
                if (org.apache.commons.lang.StringUtils.equals(candidate.getAvatar().getUrl(), newCandidate.getAvatar().getUrl())) {
                    continue onEachCandidate;
                }
            }

            candidates.add(newCandidate);
        }

        pendingCandidates.addAll(candidates);

        // Posts the refresh at once when new candidates were queued, and after 2 s when none were,
        // e.g. for a list whose avatars are all already shown or queued.
        UiThreadUtils.postDelayed(new FemaleCallRefreshRunnable(this), CommonUtils.isNullOrEmpty(candidates) ? 2000 : 0);
    }

    public void onEvent(TokenMarkerB tokenMarkerB) {
        app.getGoddessCallService().loadDisplayCandidates();
    }

    public void onEvent(UserHolder holder) {
        // Only updates about the current user refresh the stats; events for other users are
        // ignored.
        if (org.apache.commons.lang.StringUtils.equals(holder.getUser().getId(), app.getCurrentUser().getId())) {
            updateUserInfo();
        }
    }

    private void updateUserInfo() {
        User user = app.getCurrentUser();
        likedCountView.setText(user.getDetail().getLikedCount() + " 男生喜欢你 随时等你呼叫");

        CharSequence incCharmScore = CommonUtils.formatRankChange(user.getDetail().getIncCharmScore());
        incCharmScore = ResourceUtils.getFormattedString(R.string.inc_charm_score_format, incCharmScore);
        // The highlight colour is red1 for a negative change and green1 otherwise, zero included;
        // e.g. -3 gives red1 and 0 gives green1.
        incCharmScoreView.setText(
                SpanBuilder.from((CharSequence) incCharmScore).delimiters("[]").highlightColor(
                        user.getDetail().getIncCharmScore() < 0 ? ResourceUtils.getColor2(R.color.red1) : ResourceUtils.getColor2(
                                R.color.green1)).normalColor(ResourceUtils.getColor2(R.color.gray1)).build());

        charmScoreView.setText(ResourceUtils.getFormattedString(R.string.charm_score_format,
                user.getDetail().getCharmScore()));

        // ImageLoader loads the avatar asynchronously and hands the result to
        // BlurAvatarImageListener.
        ImageLoader.getInstance().loadImage(app.getCurrentUser().getAvatar().getUrl(), new BlurAvatarImageListener(this));
    }

    private void startCalling() {
        if (calling) {
            return;
        }

        calling = true;

        waveContainer.start();

        ViewUtils.setViewVisibility(resumeAnimView, View.GONE);
        // Every placed card fades out, so the new cycle starts with nothing on the wave.
        for (CandidateCardView cardView : cardViews) {
            fadeOutCard(cardView);
        }

        // Cancelling first keeps repeated starts from stacking refresh posts; the refresh runs 20
        // s after the latest start.
        UiThreadUtils.getHandler().removeCallbacks(refreshRunnable);
        UiThreadUtils.postDelayed(refreshRunnable, 20 * 1000);

        scheduleNextCard();
    }

    final void stopCalling() {
        if (!calling) {
            return;
        }

        calling = false;
        // The loop stops at once through the flag; ResumeAnimRunnable follows after 1 s.
        UiThreadUtils.postDelayed(new ResumeAnimRunnable(this), 1000);
    }

    final void scheduleNextCard() {
        if (!calling) {
            return;
        }

        // With candidates queued, the next dequeue is posted after (draw % 6 + 8) * 100 ms, which
        // is 800 to 1300 ms for a non-negative draw. With an empty queue, a new load is requested
        // instead.
        if (pendingCandidates.size() > 0) {
            UiThreadUtils.postDelayed(new CandidateDequeueRunnable(this), (org.apache.commons.lang.math.RandomUtils.nextInt() % 6 + 8) * 100);
        } else {
            app.getGoddessCallService().loadDisplayCandidates();
        }
    }

    final void fadeOutCard(final CandidateCardView cardView) {
        // Any running animation is cancelled before the 1 s fade from opaque to transparent
        // starts.
        cardView.clearAnimation();
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        cardView.startAnimation(anim);

        anim.setAnimationListener(new CandidateCardAnimListener(this, cardView));
    }

    void showCandidate(DisplayCallCandidate candidate) {
        if (idleCards.size() == 0) {
            return;
        }

        // A random idle card is chosen, so the candidate lands on a random free spoke; placeCard
        // then removes that card from idleCards.
        int i = org.apache.commons.lang.math.RandomUtils.nextInt() % idleCards.size();
        final CandidateCardView cardView = idleCards.get(i);

        ViewUtils.setViewVisibility(cardView, View.VISIBLE);
        cardView.setCandidate(candidate);
        placeCard(cardView);
        UiThreadUtils.postDelayed(new CandidateCardRunnable(this, cardView), 3000);
    }

    void placeCard(CandidateCardView cardView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // One index picks both size and margin, keeping the pairs from onActivityCreated together.
        int sizeIndex = org.apache.commons.lang.math.RandomUtils.nextInt() % cardSizes.size();
        int size = cardSizes.get(sizeIndex);
        int margin = cardMargins.get(sizeIndex);
        cardView.resize(size, margin);

        // yMin is the smallest radius at which a card of this width fits inside its 60 degree
        // sector: half its width over tan 30 degrees, plus 25 px. E.g. for size 56 px, 28 / 0.577
        // = 48.5, and adding 25 gives 73.
        int yMin = (int) (size / 2 / Math.tan(Math.toRadians(30)) + 25);
        // yMax keeps the card inside the container width with 20 dp to spare; e.g. width 720 px,
        // size 56 px and 20 dp = 40 px give 360 - 28 - 40 = 292.
        int yMax = waveContainer.getWidth() / 2 - size / 2 - ViewUtils.dpToPx(20);

        int r;
        // A container too narrow for the range puts the card at yMax; otherwise r falls in [yMin,
        // yMax) for a non-negative draw.
        if (yMin < yMax) {
            r = org.apache.commons.lang.math.RandomUtils.nextInt() % (yMax - yMin) + yMin;
        } else {
            r = yMax;
        }

        double angle = (Double) cardView.getTag(R.id.wave_tag);
        Point point = rotatePoint(r, 0, angle);
        params.leftMargin = (waveContainer.getWidth() / 2 + point.x - size / 2);
        // Screen y grows downward, so point.y is subtracted; for angle 90, rotatePoint gives (0,
        // -r) and the card sits r below the centre.
        params.topMargin = (waveContainer.getHeight() / 2 - point.y - size / 2);
        cardView.setLayoutParams(params);

        ViewUtils.setViewVisibility(cardView, View.VISIBLE);

        // From here the card counts as in use; adding it to cardViews only when absent keeps a
        // reused card from being listed twice.
        idleCards.remove(cardView);

        if (!cardViews.contains(cardView)) {
            cardViews.add(cardView);
        }

        cardView.clearAnimation();
        cardView.startAnimation(createCardAnimation());
    }

    public AnimationSet createCardAnimation() {
        ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);

        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(1000);

        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(alphaAnim);
        return animSet;
    }

    // Rotates the point (x, y) by the given angle in degrees
    Point rotatePoint(int x, int y, double angle) {
        // E.g. x = 100, y = 0, angle 60: nx = 100 * 0.5 = 50, and ny = -100 * 0.866 = -86 after
        // truncation toward zero.
        double nx = x * Math.cos(Math.toRadians(angle)) + y * Math.sin(Math.toRadians(angle));
        double ny = y * Math.cos(Math.toRadians(angle)) - x * Math.sin(Math.toRadians(angle));
        return new Point((int) nx, (int) ny);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
