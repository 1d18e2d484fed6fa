/*
 * Fills the expand tab with two vertical lists, one of growing methods and one of flower styles.
 * Each list takes its data from the hosting MainActivity and hands it to its own adapter. The
 * fragment must therefore be attached to a MainActivity, or the casts fail when the view is
 * created.
 */
package com.veldelia.android.garden.shell.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldelia.android.garden.shell.MainActivity;
import com.veldelia.android.garden.shell.R;
import com.veldelia.android.garden.shell.adapter.FlowerMethodAdapter;
import com.veldelia.android.garden.shell.adapter.FlowerStyleAdapter;
import com.veldelia.android.garden.shell.bean.FlowerBean;

import java.util.List;

public class ExpandFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hyrs_fragment_expand, container, false);
        initView(view);
        return view;
    }

    /**
     * Builds the method list first, then the style list, each with its own LinearLayoutManager,
     * since a layout manager cannot be shared between RecyclerViews.
     */
    private void initView(View view) {
        initFlowerMethod(view);
        // Reads the list once at view creation; later changes in MainActivity reach the adapter
        // only if it is the same list object.
        List<FlowerBean> flowerList = ((MainActivity) getActivity()).getFlowerStyleList();
        RecyclerView mStyleRecycler = view.findViewById(R.id.style_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mStyleRecycler.setLayoutManager(manager);
        FlowerStyleAdapter adapter = new FlowerStyleAdapter();
        mStyleRecycler.setAdapter(adapter);
        adapter.setData(flowerList);
    }

    /**
     * Same setup as the style list, but bound to method_recycler with getFlowerMethodList() data.
     */
    private void initFlowerMethod(View view) {
        List<FlowerBean> methodList = ((MainActivity) getActivity()).getFlowerMethodList();
        RecyclerView mMethodRecycler = view.findViewById(R.id.method_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mMethodRecycler.setLayoutManager(manager);
        FlowerMethodAdapter adapter = new FlowerMethodAdapter();
        mMethodRecycler.setAdapter(adapter);
        adapter.setData(methodList);
    }
}
