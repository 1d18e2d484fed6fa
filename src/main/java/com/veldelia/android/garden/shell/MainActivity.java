/*
 * Loads a bundled JSON resource into four FlowerBean lists (type, style, method, news) before
 * building the layout, and exposes them through getters. A RadioGroup of three tabs picks the
 * fragment in the content area: each checked button swaps in the fragment at the same index. Until
 * the privacy dialog is accepted, a preferences flag stays false and the dialog comes back on
 * every start. Accepting stores the flag, cancelling finishes the activity, and the dialog's two
 * links open WebViewActivity.
 */
package com.veldelia.android.garden.shell;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.veldelia.android.garden.shell.activity.WebViewActivity;
import com.veldelia.android.garden.shell.bean.FlowerBean;
import com.veldelia.android.garden.shell.constant.Constant;
import com.veldelia.android.garden.shell.dialog.PrivateDialog;
import com.veldelia.android.garden.shell.fragment.ExpandFragment;
import com.veldelia.android.garden.shell.fragment.HomeFragment;
import com.veldelia.android.garden.shell.fragment.MineFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * @description 主界面：底部三个标签（首页、拓展、我的），首次启动先征得隐私同意
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and null before it; the getters return these same lists, not copies.
     */
    private List<FlowerBean> flowerTypeList;
    private List<FlowerBean> flowerStyleList;
    private List<FlowerBean> flowerMethodList;
    private List<FlowerBean> flowerNewsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The \\A delimiter makes Scanner return the whole stream as one token; an empty
            // resource makes next() throw NoSuchElementException, which is not caught here.
            JSONObject data = new JSONObject(new Scanner(getResources().openRawResource(R.raw.hyrs_flowers), "UTF-8")
                    .useDelimiter("\\A").next());
            // Each key must hold an array, or readList throws and onCreate fails.
            flowerTypeList = readList(data, "type");
            flowerStyleList = readList(data, "style");
            flowerMethodList = readList(data, "method");
            flowerNewsList = readList(data, "news");
        } catch (JSONException e) {
            // A malformed resource stops the activity at creation instead of leaving the lists
            // null.
            throw new IllegalStateException(e);
        }
        setContentView(R.layout.hyrs_activity_main);

        Fragment[] tabs = {new HomeFragment(), new ExpandFragment(), new MineFragment()};
        RadioGroup tabBar = findViewById(R.id.tab_bar);
        // The button's position among the group's children picks the fragment, so the buttons must
        // be direct children in the order home, expand, mine: checking the third button gives
        // index 2 and MineFragment.
        tabBar.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content, tabs[group.indexOfChild(group.findViewById(checkedId))]).commit());
        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragment.
        if (savedInstanceState == null) {
            tabBar.check(R.id.tab_home);
        }

        SharedPreferences preferences = getSharedPreferences("hyrs_privacy", MODE_PRIVATE);
        // A missing flag counts as not agreed, so a first launch shows the dialog.
        if (!preferences.getBoolean("agreed", false)) {
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void sureClick() {
                    preferences.edit().putBoolean("agreed", true).apply();
                }

                @Override
                public void cancelClick() {
                    finish();
                }

                @Override
                public void userClick() {
                    // Type 1 selects the user-agreement title in WebViewActivity; termsClick below
                    // uses 0, the privacy-policy title.
                    openWeb(Constant.serviceUrl, 1);
                }

                @Override
                public void termsClick() {
                    openWeb(Constant.privacyUrl, 0);
                }
            }).showConnectDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog holder outlives this activity; its window and listener must not.
        PrivateDialog.getInstance().setOnTipItemClickListener(null).dismiss();
        super.onDestroy();
    }

    /**
     * The extra keys must match the ones WebViewActivity reads.
     */
    private void openWeb(String url, int type) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("webUrl", url).putExtra("type", type));
    }

    private static List<FlowerBean> readList(JSONObject data, String key) throws JSONException {
        JSONArray array = data.getJSONArray(key);
        List<FlowerBean> list = new ArrayList<>();
        // An empty array yields an empty list; every item must have name and content, or getString
        // throws.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new FlowerBean(item.getString("name"), item.getString("content")));
        }
        return list;
    }

    public List<FlowerBean> getFlowerTypeList() {
        return flowerTypeList;
    }

    public List<FlowerBean> getFlowerStyleList() {
        return flowerStyleList;
    }

    public List<FlowerBean> getFlowerMethodList() {
        return flowerMethodList;
    }

    public List<FlowerBean> getFlowerNewsList() {
        return flowerNewsList;
    }
}
