/*
 * Robolectric tests that start MainActivity with the privacy flag preset and drive it by clicks,
 * checking tab switching, the consent dialog, each tab's lists and the activities they open.
 * start, tap and idle run the main looper so that posted work, such as fragment transactions and
 * dialogs, completes before each assertion. assertOpensDetail and assertOpensWeb then launch the
 * target activity from the captured intent and check what it shows.
 */
package com.veldelia.android.garden.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.to.aboomy.banner.Banner;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.veldelia.android.garden.shell.activity.DetailActivity;
import com.veldelia.android.garden.shell.activity.WebViewActivity;
import com.veldelia.android.garden.shell.bean.FlowerBean;
import com.veldelia.android.garden.shell.constant.Constant;
import com.veldelia.android.garden.shell.fragment.ExpandFragment;
import com.veldelia.android.garden.shell.fragment.HomeFragment;
import com.veldelia.android.garden.shell.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The tall screen lets each RecyclerView lay out all its rows, which the getChildCount checks
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {

    /**
     * commit writes the flag synchronously, so MainActivity reads the value set here.
     */
    private MainActivity start(boolean agreed) {
        RuntimeEnvironment.getApplication().getSharedPreferences("hyrs_privacy", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed", agreed).commit();
        // The dialog ignores a show within 500 ms of a cancel; let the clock move past it.
        idle(Duration.ofSeconds(1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during setup, such as the first tab's fragment transaction.
        idle(Duration.ZERO);
        return activity;
    }

    /**
     * Advances the paused main looper by the duration, running every task due by then.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Returns the next intent the activity started and consumes it, or null if the click started
     * none.
     */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        idle(Duration.ZERO);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensDetail(Intent intent, FlowerBean flower) {
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(flower.getName(), ((TextView) detail.findViewById(R.id.item_title)).getText().toString());
        assertEquals(flower.getContent(), ((TextView) detail.findViewById(R.id.item_content)).getText().toString());
    }

    private static void assertOpensWeb(Intent intent, String url, int type, String title) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("webUrl"));
        assertEquals(type, intent.getIntExtra("type", -1));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // WebViewActivity sets the WebView itself as its content, so it is the content frame's
        // first child.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, web.getTitle().toString());
    }

    /**
     * The fragment now in the tab container, or null if none is attached.
     */
    private static Object shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = start(true);
        assertTrue(shownTab(activity) instanceof HomeFragment);
        tap(activity, activity.findViewById(R.id.tab_expand));
        assertTrue(shownTab(activity) instanceof ExpandFragment);
        tap(activity, activity.findViewById(R.id.tab_mine));
        assertTrue(shownTab(activity) instanceof MineFragment);
        tap(activity, activity.findViewById(R.id.tab_home));
        assertTrue(shownTab(activity) instanceof HomeFragment);
    }

    @Test
    public void privacyConsentOnFirstStart() {
        MainActivity activity = start(false);
        // The dialog shown by start(false); its message holds two clickable phrases.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.dialog_message);
        assertSpanOpensWeb(activity, message, "用户服务协议", Constant.serviceUrl, 1, "用户协议");
        assertSpanOpensWeb(activity, message, "隐私政策", Constant.privacyUrl, 0, "隐私政策");

        // Accepting dismisses the dialog and saves the flag, so a second MainActivity shows no new
        // dialog and the latest one stays the dismissed instance.
        tap(activity, dialog.findViewById(R.id.dialog_confirg));
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Resets the flag to false; cancelling the new dialog must finish the activity.
        activity = start(false);
        tap(activity, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the phrase in the message, requires the first ClickableSpan there to cover exactly
     * that phrase, clicks it and checks the page it starts.
     */
    private static void assertSpanOpensWeb(Activity activity, TextView message, String words, String url, int type, String title) {
        Spanned text = (Spanned) message.getText();
        int start = text.toString().indexOf(words);
        ClickableSpan span = text.getSpans(start, start + words.length(), ClickableSpan.class)[0];
        assertEquals(start, text.getSpanStart(span));
        assertEquals(start + words.length(), text.getSpanEnd(span));
        span.onClick(message);
        assertOpensWeb(shadowOf(activity).getNextStartedActivity(), url, type, title);
    }

    @Test
    public void homeShowsNewsAndTypesThatOpenDetail() {
        MainActivity activity = start(true);
        List<FlowerBean> news = activity.getFlowerNewsList();
        Banner banner = activity.findViewById(R.id.news_banner);
        assertEquals(news.size(), banner.getAdapter().getCount());
        // The banner's first attached page is expected to be news item 0.
        View page = banner.getChildAt(0);
        assertEquals(news.get(0).getName(), ((TextView) page.findViewById(R.id.item_title)).getText().toString());
        assertOpensDetail(tap(activity, page), news.get(0));

        List<FlowerBean> types = activity.getFlowerTypeList();
        RecyclerView grid = activity.findViewById(R.id.gridview);
        // Every type is laid out as a grid cell.
        assertEquals(types.size(), grid.getChildCount());
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        // The grid cell's root view is itself the title TextView, so it is cast directly.
        assertEquals(types.get(1).getName(), ((TextView) cell).getText().toString());
        assertOpensDetail(tap(activity, cell), types.get(1));
    }

    @Test
    public void expandListsStylesAndMethodsThatOpenDetail() {
        MainActivity activity = start(true);
        tap(activity, activity.findViewById(R.id.tab_expand));
        // Both lists must show every entry's name and content after switching to the expand tab.
        assertListed(activity, R.id.style_recycler, activity.getFlowerStyleList());
        assertListed(activity, R.id.method_recycler, activity.getFlowerMethodList());
    }

    /**
     * Checks each row's title and content in adapter order, then taps the last row and checks that
     * it opens that entry's detail.
     */
    private static void assertListed(MainActivity activity, int recyclerId, List<FlowerBean> flowers) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        assertEquals(flowers.size(), recycler.getChildCount());
        for (int i = 0; i < flowers.size(); i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(flowers.get(i).getName(), ((TextView) row.findViewById(R.id.item_title)).getText().toString());
            assertEquals(flowers.get(i).getContent(), ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        }
        // getChildAt reaches the last row only because every row is attached.
        assertOpensDetail(tap(activity, recycler.getChildAt(flowers.size() - 1)), flowers.get(flowers.size() - 1));
    }

    @Test
    public void mineOpensPagesAndSignsIn() {
        MainActivity activity = start(true);
        tap(activity, activity.findViewById(R.id.tab_mine));
        // Each row opens its page with type 0, 1 or 2, which sets the WebView title.
        assertOpensWeb(tap(activity, activity.findViewById(R.id.ll_privacy)), Constant.privacyUrl, 0, "隐私政策");
        assertOpensWeb(tap(activity, activity.findViewById(R.id.ll_user)), Constant.serviceUrl, 1, "用户协议");
        assertOpensWeb(tap(activity, activity.findViewById(R.id.ll_feedback)), Constant.feedbackUrl, 2, "意见反馈");

        TextView userName = activity.findViewById(R.id.userName);
        View loginSpan = activity.findViewById(R.id.loginSpan);
        assertEquals("点击登录", userName.getText().toString());
        // With no bound user set, the tap shows the failure toast.
        tap(activity, loginSpan);
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());

        // bindUserForTest makes the next sign-in succeed with this name and an empty avatar.
        XSBusiSdk.bindUserForTest("花友小林", "");
        tap(activity, loginSpan);
        assertEquals("点击登录", userName.getText().toString());
        // The name shows only after the looper runs a second later, and the login view then drops
        // its click listener.
        idle(Duration.ofSeconds(1));
        assertEquals("花友小林", userName.getText().toString());
        assertFalse(loginSpan.hasOnClickListeners());
    }
}
