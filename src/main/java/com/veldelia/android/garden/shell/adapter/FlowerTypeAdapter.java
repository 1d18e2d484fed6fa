/*
 * Shows a list of FlowerBean in a RecyclerView, inflating one row layout chosen at construction:
 * the default grid cell, or a layout given by a subclass. Each bind sets the name, sets the
 * content when the layout has a content view, and makes the row open DetailActivity with that
 * bean.
 */
package com.veldelia.android.garden.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldelia.android.garden.shell.R;
import com.veldelia.android.garden.shell.activity.DetailActivity;
import com.veldelia.android.garden.shell.bean.FlowerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 花卉类型网格；风格和养护方法列表沿用本类，只换行布局
 */
public class FlowerTypeAdapter extends RecyclerView.Adapter<FlowerTypeAdapter.ViewHolder> {

    private final int itemLayout;
    /**
     * Starts empty, so the count is zero before setData.
     */
    private List<FlowerBean> data = new ArrayList<>();

    public FlowerTypeAdapter() {
        this(R.layout.hyrs_flower_type_item);
    }

    protected FlowerTypeAdapter(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setData(List<FlowerBean> data) {
        // Keeps the caller's list itself; later edits to it show only after another
        // notifyDataSetChanged, and null makes getItemCount throw.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FlowerBean flower = data.get(position);
        holder.title.setText(flower.getName());
        // Grid cells have no content view; list rows show the content under the name.
        if (holder.content != null) {
            holder.content.setText(flower.getContent());
        }
        // The listener captures this position's bean; rebinding the holder replaces it, so a
        // recycled row does not open its old item.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            context.startActivity(new Intent(context, DetailActivity.class).putExtra("flowerData", flower));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            content = itemView.findViewById(R.id.item_content);
        }
    }
}
