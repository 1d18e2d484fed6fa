/*
 * Shows one FlowerBean, sent as the serializable extra flowerData, in the title and content views
 * of the news-item layout.
 */
package com.veldelia.android.garden.shell.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.veldelia.android.garden.shell.R;
import com.veldelia.android.garden.shell.bean.FlowerBean;

/**
 * @description 花卉详情，显示传入的 flowerData
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hyrs_flower_news_item_layout);
        // Without that extra the cast yields null and the next line throws NullPointerException.
        FlowerBean flower = (FlowerBean) getIntent().getSerializableExtra("flowerData");
        ((TextView) findViewById(R.id.item_title)).setText(flower.getName());
        ((TextView) findViewById(R.id.item_content)).setText(flower.getContent());
    }
}
