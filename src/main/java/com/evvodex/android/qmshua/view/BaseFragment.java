/*
 * Base fragment that inflates the layout from getLayoutId in onCreateView, then runs initData and
 * initView in that order before returning the root view, so subclasses override those hooks rather
 * than onCreateView.
 */
package com.evvodex.android.qmshua.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class BaseFragment extends Fragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container,false);
        initData();
        initView();
        return mRootView;
    }

    /**
     * Works only after onCreateView has set mRootView; earlier calls throw NullPointerException.
     */
    public <T extends View> T findViewById(int id){
        return mRootView.findViewById(id);
    }


    protected int getLayoutId() {
        return 0;
    }

    protected void initData() {

    }

    protected void initView() {

    }

    public void showToast(final String toast) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may finish or detach between posting and
                // running.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
