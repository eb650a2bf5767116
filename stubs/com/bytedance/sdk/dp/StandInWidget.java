/*
 * Plain stand-in for the content SDK's widgets: its fragment shows a line saying that it stands in
 * for the video content, and back is always left to the host.
 */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class StandInWidget implements IDPWidget {
    private final Fragment fragment = new ContentFragment();

    StandInWidget(String kind) {
        Bundle args = new Bundle();
        args.putString("kind", kind);
        fragment.setArguments(args);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    public static class ContentFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("Stand-in for the content SDK's video " + getArguments().getString("kind"));
            return text;
        }
    }
}
