/*
 * Shows a grid of image names through ClassificationAdapter, laid out with item_class and spaced
 * by SpaceItemDecoration.
 */
package com.evvodex.android.qmshua.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.adapter.ClassificationAdapter;
import com.evvodex.android.qmshua.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView rvClass = findViewById(R.id.rv_class);
        // With three columns, the thirteen items fill four full rows and put one item on a fifth.
        rvClass.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rvClass.addItemDecoration(new SpaceItemDecoration());
        ClassificationAdapter adapter = new ClassificationAdapter(getActivity(), R.layout.item_class);
        rvClass.setAdapter(adapter);
        List<String> imageNames = new ArrayList<>();
        // i runs from 1 to 13, giving thirteen names from 'ic_class1' to 'ic_class13'; showing
        // more items means raising the bound.
        for (int i = 1; i < 14; i++) {
            imageNames.add("ic_class"+i);
        }
        adapter.setData(imageNames);

    }
}
