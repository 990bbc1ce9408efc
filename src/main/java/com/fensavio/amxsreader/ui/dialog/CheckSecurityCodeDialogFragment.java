/*
 * Takes a security code in a PayPsdInputView and sends it to "/user/check-safe-code" as soon as
 * the last digit is typed. A success posts SecurityCodeEvent for whoever waits on it and dismisses
 * the dialog. An error clears the input for another try. The showForget flag is kept in the
 * arguments so it survives re-creation, and it controls whether the link to SecurityCodeActivity
 * is shown. Colours follow ColorsUtil's day/night values, and the soft keyboard opens with the
 * view.
 */
package com.fensavio.amxsreader.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.eventbus.SecurityCodeEvent;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.activity.SecurityCodeActivity;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.SoftInputUtil;
import com.fensavio.amxsreader.ui.view.PayPsdInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the safe code and checks it with "/user/check-safe-code". A right code posts
 * SecurityCodeEvent and closes the dialog; a wrong one shows the server's message (HttpUtils) and
 * clears the input. With showForget the dialog offers the forgot-code screen (SMS to the stored
 * mobile, then a new code).
 */
public class CheckSecurityCodeDialogFragment extends DialogFragment {

    /**
     * Argument key for the flag that shows or hides the forgot-code link.
     */
    private static final String SHOW_FORGET = "showForget";

    private Activity activity;
    private PayPsdInputView psdInputView;

    public CheckSecurityCodeDialogFragment() {
    }

    public CheckSecurityCodeDialogFragment(Activity activity, boolean showForget) {
        this.activity = activity;
        Bundle args = new Bundle();
        args.putBoolean(SHOW_FORGET, showForget);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field is refreshed from the host each time the view is built, so an instance
        // re-created through the empty constructor also has an activity. onStart and the request
        // code use it afterwards.
        activity = requireActivity();
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_check_security_code, container, false);
        LinearLayout layout = view.findViewById(R.id.dialog_check_security_code_layout);
        TextView title = view.findViewById(R.id.dialog_check_security_code_title);
        TextView forget = view.findViewById(R.id.dialog_check_security_code_forget);
        TextView cancel = view.findViewById(R.id.dialog_check_security_code_cancel);
        psdInputView = view.findViewById(R.id.dialog_check_security_code_input);

        // The card is drawn from code with a radius value of 10 and the mode's background colour.
        layout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        psdInputView.setCircleColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // With no arguments, the link stays hidden.
        boolean showForget = getArguments() != null && getArguments().getBoolean(SHOW_FORGET);
        forget.setVisibility(showForget ? View.VISIBLE : View.GONE);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SecurityCodeActivity with SecurityType 1 and closes this dialog.
                activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("SecurityType", 1));
                dismissAllowingStateLoss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Only inputFinished matters here. The two compare callbacks belong to the view's
        // confirm-twice mode and are left empty.
        psdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String mPwd, String pwdAgain) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String psd) {
                checkSafeCode(psd);
            }
        });
        // Opening the keyboard right away lets the user type without first tapping the input.
        SoftInputUtil.showSoftInputFrom(psdInputView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The window's own background is cleared so only the rounded card shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is the screen minus 60dp. For example, 1080 px at density 3 gives 1080 -
            // 180 = 900 px.
            int width = activity.getResources().getDisplayMetrics().widthPixels - ImageUtil.dp2px(activity, 60);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void checkSafeCode(String psd) {
        // ReaderParams carries the request's common parameters, and the typed code is added as
        // "safe_code".
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("safe_code", psd);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/check-safe-code", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                EventBus.getDefault().post(new SecurityCodeEvent());
                dismissAllowingStateLoss();
            }

            @Override
            public void onErrorResponse(String error) {
                // HttpUtils has shown the server's message; the user types the code again
                if (psdInputView != null) {
                    psdInputView.cleanPsd();
                }
            }
        });
    }
}
