/*
 * Shows the profile tab. Three rows open WebViewActivity with a web address and a type code: 0 for
 * privacy, 1 for service terms, 2 for feedback. The header shows the account from UnityNative and
 * is redrawn on every onResume. When no user is registered, tapping the header starts
 * XSBusiSdk.wxBind. A successful bind redraws the header one second later, and a failure shows a
 * toast. initListener in onCreateView sets the view fields that setUserInfo later reads, and the
 * logout and unregister views are only ever hidden.
 */
package com.veldelia.android.garden.shell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veldelia.android.garden.shell.R;
import com.veldelia.android.garden.shell.activity.WebViewActivity;
import com.veldelia.android.garden.shell.constant.Constant;
import com.veldelia.android.garden.shell.util.GlideRoundTransform;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.WxHandler;
import com.valrera.android.xsbusi.XSBusiSdk;

/**
 * @description 我的
 */
public class MineFragment extends Fragment {

    /**
     * Set in initListener and read by setUserInfo, which runs on each onResume after the view
     * exists.
     */
    private View loginSpan;
    TextView tvUserName;
    private ImageView ivUserAvatar;
    private View exitView;
    private View cancelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hyrs_fragment_mine, container, false);
        initListener(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the header each time the tab returns to the foreground, for example after coming
        // back from a web page.
        setUserInfo();
    }

    private void initListener(View view) {

        LinearLayout llPrivate = view.findViewById(R.id.ll_privacy);
        llPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webUrl", Constant.privacyUrl);
                // The type extra tells WebViewActivity which of the three pages it is showing.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        LinearLayout llFeedBack = view.findViewById(R.id.ll_feedback);
        llFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webUrl", Constant.feedbackUrl);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        LinearLayout llUser = view.findViewById(R.id.ll_user);
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webUrl", Constant.serviceUrl);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        loginSpan = view.findViewById(R.id.loginSpan);
        ivUserAvatar = view.findViewById(R.id.userAvatar);
        tvUserName = view.findViewById(R.id.userName);
        exitView = view.findViewById(R.id.logout);
        cancelView = view.findViewById(R.id.unRegister);

        // Both views are hidden at creation, and nothing here attaches a listener to them.
        exitView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
    }

    /**
     * Chooses between a logged-in header with the user's name and avatar and a login prompt that
     * starts a WeChat bind when tapped.
     */
    final void setUserInfo() {
        // One options object serves all three avatar loads, so the logged-in and fallback avatars
        // are drawn with the same rounding.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 180, "#ffffff", 1));
        if (UnityNative.hasRegister()) {
            String userName = UnityNative.getUserWxName();
            String userAvater = UnityNative.getUserWxAvatar();

            // An empty name leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setText(userName);
            }

            // Loads the remote avatar when one is set, otherwise the bundled app icon.
            if (!TextUtils.isEmpty(userAvater)) {
                Glide.with(this).load(userAvater).apply(options).into(ivUserAvatar);
            } else {
                Glide.with(this).load(R.mipmap.hyrs_icon).apply(options).into(ivUserAvatar);
            }
            // Clears the login listener so a registered user's tap on the header does nothing.
            loginSpan.setOnClickListener(null);
        } else {
            tvUserName.setText("点击登录");
            // Each redraw while logged out replaces the listener, so repeated resumes keep only
            // one bind handler.
            loginSpan.setOnClickListener(v -> XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                @Override
                public void onWxBindSuccess() {
                    // Waits 1000 ms and then reruns setUserInfo through the view's queue, which
                    // normally takes the logged-in branch.
                    tvUserName.postDelayed(() -> setUserInfo(), 1000);
                }

                @Override
                public void onWxBindError(String msg) {
                    // Posting to the view puts the toast on the UI thread whatever thread reports
                    // the error.
                    tvUserName.post(() -> Toast.makeText(getContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show());
                }
            }));
            Glide.with(this).load(R.mipmap.hyrs_icon).apply(options).into(ivUserAvatar);
        }
    }


    /**
     * Waits 1000 ms on the main looper, then shows the message with a fixed prefix as a short
     * toast.
     */
    private void showLoading(String message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Toast.makeText(getActivity(), "已" + message, Toast.LENGTH_SHORT).show();
        }, 1000);
    }
}
