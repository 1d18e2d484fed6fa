/*
 * Binds method entries with FlowerTypeAdapter's logic, using the row layout that shows content.
 */
package com.veldelia.android.garden.shell.adapter;

import com.veldelia.android.garden.shell.R;

public class FlowerMethodAdapter extends FlowerTypeAdapter {

    public FlowerMethodAdapter() {
        super(R.layout.hyrs_flower_news_item_layout);
    }
}
