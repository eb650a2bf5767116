/*
 * Base dialog built as a template. The layout is set and initData runs once on create, then
 * initWidget, initClick and processLogic run on every start, and subclasses override only the
 * hooks they need.
 */
package com.evvodex.android.qmshua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evvodex.android.qmshua.utils.ActivityUtil;

/**
 * 基础Dialog
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The owner falls back to ActivityUtil's current activity, since dismiss below does
        // nothing while no owner is set.
        if (getOwnerActivity() == null && ActivityUtil.currentActivity() != null) {
            setOwnerActivity(ActivityUtil.currentActivity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before initData so subclasses can find their views there.
        setContentView(getLayoutId());
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown, so these hooks may run more than once per
        // dialog.
        initWidget();
        initClick();
        processLogic();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {

    }

    protected void initClick() {

    }

    protected void processLogic() {

    }

    protected abstract int getLayoutId();

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 只有所属Activity存在且未结束时才dismiss，并忽略dismiss时的异常
     */
    @Override
    public void dismiss() {
        if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
            try {
                super.dismiss();
            } catch (Exception exception) {
            }
        }
    }
}
