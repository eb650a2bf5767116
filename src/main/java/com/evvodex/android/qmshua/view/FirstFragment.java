/*
 * Embeds a DP grid widget as a child fragment and passes this fragment's visibility and lifecycle
 * events on to it. initView builds the widget through DPManager with a listener whose callbacks
 * are all empty. It then applies the visibility recorded in userVisible and adds the widget's
 * fragment to R.id.videoContainer. setUserVisibleHint, onResume, onPause and onHiddenChanged
 * forward their state to that child, and onKeyBack is derived from the widget's canBackPress.
 */
package com.evvodex.android.qmshua.view;

import android.widget.ImageView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.dputils.DPManager;

import java.util.List;
import java.util.Map;

public class FirstFragment extends BaseFragment {
    private IDPWidget mIDPWidget;
    private ImageView mainGeenFeedback;


    /**
     * Holds the latest hint, which can arrive before initGridWidget has built the widget, so the
     * child fragment starts with the right visibility when it is added.
     */
    private boolean userVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_layout;
    }

    @Override
    protected void initView() {
        initGridWidget();
    }

    private void initGridWidget() {
        mIDPWidget = DPManager.getInstance().buildGridWidget(DPWidgetGridParams.obtain()
                .listener(new IDPGridListener() {
                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {

                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClose() {

                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPPageChange(int position) {

                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRefreshFinish() {

                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {

                    }
                }));

        // A widget without a fragment is never attached. commitNowAllowingStateLoss adds the child
        // synchronously, so it is in place when initView returns, and it does not throw if state
        // was already saved.
        if (mIDPWidget.getFragment()!=null) {
            mIDPWidget.getFragment().setUserVisibleHint(userVisible);
            getChildFragmentManager().beginTransaction().add(R.id.videoContainer, mIDPWidget.getFragment()).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // The null checks mean a hint that comes before the widget exists only updates
        // userVisible.
        if (mIDPWidget!=null&&mIDPWidget.getFragment()!=null) mIDPWidget.getFragment().setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIDPWidget.getFragment() != null) mIDPWidget.getFragment().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIDPWidget.getFragment() != null) mIDPWidget.getFragment().onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mIDPWidget.getFragment() != null) mIDPWidget.getFragment().onHiddenChanged(hidden);
    }

    public boolean onKeyBack() {
        // True only when the widget exists and canBackPress() returns false; with no widget the
        // result is false.
        return mIDPWidget != null && !mIDPWidget.canBackPress();
    }
}
