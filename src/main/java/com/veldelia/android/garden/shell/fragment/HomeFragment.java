/*
 * Builds the home tab from data held by the hosting MainActivity. A banner pages through the news
 * items and opens DetailActivity with the tapped item. Below it, a three-column grid shows the
 * flower types. Both parts cast getActivity() to MainActivity, so the fragment only works inside
 * that activity.
 */
package com.veldelia.android.garden.shell.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldelia.android.garden.shell.MainActivity;
import com.veldelia.android.garden.shell.R;
import com.veldelia.android.garden.shell.activity.DetailActivity;
import com.veldelia.android.garden.shell.adapter.FlowerTypeAdapter;
import com.veldelia.android.garden.shell.bean.FlowerBean;
import com.veldelia.android.garden.shell.util.Util;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hyrs_fragment_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // News banner first, then the grid; the two read separate lists and share no state.
        initNews(view);
        initFlowerType(view);
    }

    private void initFlowerType(View view) {
        List<FlowerBean> flowerList = ((MainActivity) getActivity()).getFlowerTypeList();
        RecyclerView mGridRecyclerView = view.findViewById(R.id.gridview);
        // Three items per row; for example, seven types fill three rows, the last holding one
        // item.
        mGridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        FlowerTypeAdapter adapter = new FlowerTypeAdapter();
        mGridRecyclerView.setAdapter(adapter);
        adapter.setData(flowerList);
    }

    /**
     * The banner pages are plain indices into flowerNewsList, so each page looks its item up by
     * position.
     */
    private void initNews(View view) {
        List<FlowerBean> flowerNewsList = ((MainActivity) getActivity()).getFlowerNewsList();
        Banner newsBanner = view.findViewById(R.id.news_banner);
        List<Integer> pages = new ArrayList<>();
        // Example: three news items give pages 0, 1 and 2; an empty list gives the banner no
        // pages.
        for (int i = 0; i < flowerNewsList.size(); i++) {
            pages.add(i);
        }
        newsBanner.setPages(pages);
        newsBanner.setHolderCreator(new HolderCreator() {
            @Override
            public View createView(Context context, int index, Object o) {
                View bannerItem = View.inflate(context, R.layout.hyrs_flower_news_item_layout, null);
                TextView mTitle = bannerItem.findViewById(R.id.item_title);
                TextView mContent = bannerItem.findViewById(R.id.item_content);
                mTitle.setText(flowerNewsList.get(index).getName());
                mContent.setText(flowerNewsList.get(index).getContent());
                // The listener captures this page's index, so each page opens its own item.
                bannerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        Bundle bundle = new Bundle();
                        // DetailActivity receives the item under the key "flowerData".
                        bundle.putSerializable("flowerData", flowerNewsList.get(index));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                return bannerItem;
            }
        }).setPages(pages);
        // Both margins are given in dp and converted to pixels for the current screen density.
        newsBanner.setPageMargin(Util.dip2px(getActivity(), 30), Util.dip2px(getActivity(), 10));
        // Applies ScaleInTransformer to the page transitions.
        newsBanner.setPageTransformer(true, new ScaleInTransformer());
    }
}
