/*
 * Shows the bundled launch policy page in a WebView with agree and disagree buttons. Views are
 * looked up in initData, the WebView is set up and loaded in initWidget, and the buttons are wired
 * in initClick, in the order BaseDialog calls them. Either button reports the choice through the
 * optional OnClickListener and then dismisses the dialog.
 */
package com.evvodex.android.qmshua.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.utils.FastClickUtil;
import com.evvodex.android.qmshua.utils.WebViewUtil;

/**
 * 协议dialog
 */
public class LaunchPolicyDialog extends BaseDialog {
    private WebView mPolicyWv;
    private ImageView mAgreeBtn, mDisAgreeBtn;
    private OnClickListener mListener;

    public LaunchPolicyDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPolicyWv = findViewById(R.id.launch_dialog_wv);
        mAgreeBtn = findViewById(R.id.launch_dialog_agree);
        mDisAgreeBtn = findViewById(R.id.launch_dialog_disagree);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A tap outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        mPolicyWv.getSettings().setSupportZoom(true);
        mPolicyWv.getSettings().setBuiltInZoomControls(true);
        mPolicyWv.getSettings().setJavaScriptEnabled(true);
        mPolicyWv.getSettings().setDomStorageEnabled(true);
        // Passes the client built below, so navigation inside the page goes through
        // WebViewUtil.onShouldOverrideUrlLoading.
        WebViewUtil.initWebViewSetting(mPolicyWv, onDefaultWebViewClient(), null);
        mPolicyWv.loadUrl("file:///android_asset/launch_policy_guidance.html");
    }


    @Override
    protected void initClick() {
        super.initClick();
        mDisAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FastClickUtil keeps one shared timestamp, so a tap within 400 ms of any earlier
                // check anywhere in the app is dropped.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (mListener != null) {
                    mListener.isAgree(false);
                }
                dismiss();
            }
        });
        mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (mListener != null) {
                    mListener.isAgree(true);
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so the listener can be set while chaining from the constructor.
     */
    public LaunchPolicyDialog setListener(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnClickListener {
        void isAgree(boolean isAgree);
    }

    private WebViewClient onDefaultWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; false lets it
                // load.
                return WebViewUtil.onShouldOverrideUrlLoading(url);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_launch_policy;
    }

}
