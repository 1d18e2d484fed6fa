/*
 * Shows a custom confirmation dialog through one shared PrivateDialog instance. Callers chain
 * title(), message(), sure(), cancel() and setOnTipItemClickListener(), then call create() or
 * showConnectDialog(), which reads those fields to build a non-cancelable AlertDialog. The two
 * buttons dismiss the dialog and report sureClick or cancelClick to the listener. Two fixed ranges
 * of the message text become tappable spans that report userClick or termsClick. A cancel tap
 * records its time in clickTimer, and any show request within 500 ms of that tap is dropped after
 * the current dialog is closed.
 */
package com.veldelia.android.garden.shell.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.veldelia.android.garden.shell.R;

public class PrivateDialog {
    /**
     * Created on first getInstance() call; its texts and listener persist across shows, so values
     * set by one caller remain for the next.
     */
    private static PrivateDialog instance;
    private AlertDialog tipDialog;
    private OnTipItemClickListener listener;
    /**
     * SystemClock.elapsedRealtime() of the last cancel tap, used by showConnectDialog to ignore
     * show requests that come too soon after it.
     */
    private float clickTimer = 0;

    private String title = "温馨提示";
    /**
     * Message, sure and cancel stay null until set, and null keeps the text already in the
     * inflated layout.
     */
    private String message;

    private String sure;
    private String cancel;

    /**
     * Lazy creation with a second null check inside the class lock, so threads that race past the
     * first check still build only one instance.
     */
    public static PrivateDialog getInstance() {
        if (instance == null) {
            synchronized (PrivateDialog.class) {
                if (instance == null) {
                    instance = new PrivateDialog();
                }
            }
        }
        return instance;
    }

    public void showConnectDialog(Context context) {

        // Runs before the throttle check, so even a request that is dropped closes and forgets any
        // dialog already showing.
        dismiss();

        // Example: cancel tapped at 10000 ms and a show requested at 10300 ms gives 300 < 500, so
        // nothing is shown.
        if ((SystemClock.elapsedRealtime() - clickTimer) < 500) {
            return;
        }
        tipDialog = new AlertDialog.Builder(context).create();
        tipDialog.setCanceledOnTouchOutside(false);
        View tipView = LayoutInflater.from(context).inflate(R.layout.mhkld_private_dialog, null, false);
        TextView dialogTitle = tipView.findViewById(R.id.dialog_title);
        TextView dialogMsg = tipView.findViewById(R.id.dialog_message);
        TextView dialogCancel = tipView.findViewById(R.id.dialog_cancel);
        Button dialogConfirg = tipView.findViewById(R.id.dialog_confirg);
        dialogTitle.setText(title);
        if (message != null) {
            dialogMsg.setText(message);
        }
        if (sure != null) {
            dialogConfirg.setText(sure);
        }
        if (cancel != null) {
            dialogCancel.setText(cancel);
        }

        // Works from the text the TextView now holds, which is either the message() string or the
        // layout's default.
        SpannableStringBuilder builder = new SpannableStringBuilder(dialogMsg.getText().toString());
        // Span offsets are fixed character positions in the message text, the layout's or the one
        // given to message(); if that text changes length, these ranges must move too, or setSpan
        // throws when they exceed it.
        builder.setSpan(new Clickable(context, 1), 42, 48, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new Clickable(context, 2), 49, 53, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dialogMsg.setText(builder);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan
        // objects, so userClick and termsClick would never fire.
        dialogMsg.setMovementMethod(LinkMovementMethod.getInstance());

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel button sets the timer, so reopening right after confirm is never
                // throttled.
                clickTimer = SystemClock.elapsedRealtime();
                tipDialog.dismiss();
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });

        dialogConfirg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (listener != null) {
                    listener.sureClick();
                }
            }
        });

        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search key; every other key falls through to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_bright);
        tipDialog.show();
        // Set after show(); together with setCanceledOnTouchOutside(false), neither back nor
        // outside taps close the dialog, only the two buttons.
        tipDialog.setCancelable(false);
        // Set after show() because the AlertDialog installs its own content when first shown and
        // would otherwise replace this view.
        tipDialog.getWindow().setContentView(tipView);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams attributes = tipDialog.getWindow().getAttributes();//获取弹窗的属性
        // Example: on a 1080 px wide display the dialog becomes 864 px wide.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);//宽度设置为屏幕宽度的0.8
        tipDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Safe to call repeatedly; clearing tipDialog lets the next show build a fresh dialog.
     */
    public void dismiss() {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }

    /**
     * Button taps call sureClick and cancelClick; the two message spans call userClick and
     * termsClick.
     */
    public interface OnTipItemClickListener {
        void sureClick();

        void cancelClick();

        void userClick();

        void termsClick();
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }




    public PrivateDialog title(String title) {
        this.title = title;
        return this;
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public void create(Context context) {
        this.showConnectDialog(context);
    }

    /**
     * Inner class, so onClick reads the outer listener at tap time rather than when the span was
     * built.
     */
    class Clickable extends ClickableSpan {
        Context mContext;
        Integer mNum;

        public Clickable() {
            super();
        }

        public Clickable(Context mContext, Integer num) {
            this.mContext = mContext;
            this.mNum = num;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // Span number 1 maps to userClick; any other number, such as 2 for the second
                // range, maps to termsClick.
                if (mNum == 1) {
                    listener.userClick();
                } else {
                    listener.termsClick();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Colors the linked text from a resource using the context passed in at construction.
            ds.setColor(ContextCompat.getColor(mContext, R.color.mhkld_private_text_color));
            ds.setUnderlineText(false);//取消下划线
        }
    }
}
