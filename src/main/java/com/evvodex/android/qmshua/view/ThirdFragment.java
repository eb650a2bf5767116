/*
 * Settings-style screen: three rows open fixed feedback, user-agreement and privacy pages in
 * BrowserActivity, and two buttons each only show a timed loading dialog followed by a toast.
 * showLoading builds a non-cancellable dialog and posts a step that, after 1500 ms, toasts the
 * done message and dismisses the dialog.
 */
package com.evvodex.android.qmshua.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.activity.BrowserActivity;
import com.evvodex.android.qmshua.weight.LoadingDialog;

public class ThirdFragment extends BaseFragment {
    /**
     * Kept in fields so onDestroyView can remove the pending runnable.
     */
    private Handler handler;
    private Runnable runnable;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dark_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        RelativeLayout rlItem1 = findViewById(R.id.rl_item1);
        RelativeLayout rlItem2 = findViewById(R.id.rl_item2);
        RelativeLayout rlItem3 = findViewById(R.id.rl_item3);

        rlItem1.setOnClickListener(view -> BrowserActivity.intentTo(getActivity(), "意见反馈", "https://support.qq.com/products/YOUR_PRODUCT_ID"));

        rlItem2.setOnClickListener(view -> BrowserActivity.intentTo(getActivity(), "用户协议", "http://cdn.example/game/website/service.html"));

        rlItem3.setOnClickListener(view -> BrowserActivity.intentTo(getActivity(), "隐私政策", "https://web.example/privacy.html"));

        Button btExitLogin = findViewById(R.id.bt_exit_login);
        btExitLogin.setOnClickListener(view -> showLoading("退出登录"));

        Button btCancellation = findViewById(R.id.bt_cancellation);
        btCancellation.setOnClickListener(view -> showLoading("注销用户"));
    }

    private void showLoading(String action){
        // Messages are built from action: '退出登录' gives dialog text '正在退出登录...' and later a toast
        // of '已退出登录'.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage("正在"+action+"...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        handler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            // Skips the toast when the dialog was dismissed before the delay ran out.
            if (loadingDialog.isShowing()){
                Toast.makeText(getActivity(), "已"+action, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        };
        // The handler uses the main looper, so the runnable runs on the UI thread, where the toast
        // and the dismissal are allowed.
        handler.postDelayed(runnable,1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending runnable so it cannot toast after the view is gone, when
        // getActivity() may be null, and closes the dialog that it would have closed.
        if (handler!=null) handler.removeCallbacks(runnable);
        if (loadingDialog!=null) loadingDialog.dismiss();
    }
}
