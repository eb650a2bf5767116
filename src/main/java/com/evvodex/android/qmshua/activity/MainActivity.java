/*
 * Wires a view pager of three fixed fragments to three tab views: a tap calls selectTab, which
 * moves the pager and marks exactly one tab selected. The fragments array is shared by the adapter
 * and by onKeyDown, which asks the first page whether it wants the back key. On start, a stored
 * preference flag decides whether the policy dialog appears.
 */
package com.evvodex.android.qmshua.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.dialog.LaunchPolicyDialog;
import com.evvodex.android.qmshua.utils.ActivityManager;
import com.evvodex.android.qmshua.utils.SharedPreferencesUtil;
import com.evvodex.android.qmshua.view.FirstFragment;
import com.evvodex.android.qmshua.view.NoScrollerViewPager;
import com.evvodex.android.qmshua.view.SecondFragment;
import com.evvodex.android.qmshua.view.ThirdFragment;

/**
 * The start: three pages that only the bottom bar switches, and the policy dialog until it is
 * agreed.
 */
public class MainActivity extends FragmentActivity {
    private final Fragment[] fragments = {new FirstFragment(), new SecondFragment(), new ThirdFragment()};
    private NoScrollerViewPager viewPager;
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_view_pager);
        // Two offscreen pages, so all three fragments stay created and keep their state while the
        // tabs switch.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            // After a rebuild the pager shows the restored fragments, so they replace the new ones.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Storing the returned fragment keeps the cast in onKeyDown pointing at the
                // fragment that is actually attached.
                return fragments[position] = (Fragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        tabs = new View[]{findViewById(R.id.main_tab_video), findViewById(R.id.main_tab_class),
                findViewById(R.id.main_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> selectTab(position));
        }
        selectTab(0);
        // The flag defaults to false, so the dialog shows on every start until agree stores true;
        // disagree ends every tracked activity and leaves the flag unset.
        if (!SharedPreferencesUtil.getInstance().getBoolean(SharedPreferencesUtil.CONFIG_LOOK_CLAUSE, false)) {
            new LaunchPolicyDialog(this).setListener(isAgree -> {
                if (isAgree) {
                    SharedPreferencesUtil.getInstance().putBoolean(SharedPreferencesUtil.CONFIG_LOOK_CLAUSE, true);
                } else {
                    new ActivityManager().finishAll();
                }
            }).show();
        }
    }

    /**
     * Positions run 0 to 2 in the same order in the tabs array and the fragments array.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the video page the widget may take back for itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewPager.getCurrentItem() == 0 && ((FirstFragment) fragments[0]).onKeyBack()) {
            return true;
        }
        // Any other key, any other page, or a refusal from the widget falls through to the default
        // handling, which for back leads to finishing the activity.
        return super.onKeyDown(keyCode, event);
    }
}
