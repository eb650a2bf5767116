/*
 * The constructor is private, so Builder is the only way in: create makes the dialog, copies the
 * message into it and applies the two cancel settings, and initData later puts that message into
 * the layout's text view.
 */
package com.evvodex.android.qmshua.weight;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.dialog.BaseDialog;

/**
 * A progress spinner with a message, built through Builder.
 */
public class LoadingDialog extends BaseDialog {
    private String mMessage;

    private LoadingDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The message is set after the base class's own setup; a null message leaves the text
        // empty.
        super.initData(savedInstanceState);
        ((TextView) findViewById(R.id.loading_message)).setText(mMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both default to true, so a dialog built without the setters closes on back and on a tap
         * outside.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.mMessage = message;
            // With false, back no longer closes the dialog; the next line covers only taps outside
            // the window.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
