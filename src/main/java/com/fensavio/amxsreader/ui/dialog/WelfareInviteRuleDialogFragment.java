/*
 * Shows the rules passed in at construction as a dialog fragment, one numbered TextView per rule,
 * on a rounded card colored for the app's day or night mode. The rules travel in the fragment
 * arguments, so they survive the FragmentManager re-creating the fragment through the no-argument
 * constructor. onCreateView then refills the activity field from getActivity(). onCreateDialog
 * strips the title and makes the window transparent so only the card shows, and onStart sizes the
 * window.
 */
package com.fensavio.amxsreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite activity's rules, one numbered line each; its button closes it. Rules not loaded
 * yet (null) show an empty list.
 */
public class WelfareInviteRuleDialogFragment extends DialogFragment {

    private static final String RULES = "rules";

    /**
     * Set only by the two-argument constructor. After re-creation it stays null until onCreateView
     * fills it, which is why onStart checks it before use.
     */
    private Activity activity;

    // used by the FragmentManager when it re-creates the dialog
    public WelfareInviteRuleDialogFragment() {
    }

    public WelfareInviteRuleDialogFragment(Activity activity, List<String> rules) {
        this.activity = activity;
        Bundle bundle = new Bundle();
        // Bundle stores an ArrayList, so the list is copied into one. A null list becomes empty,
        // so onCreateView finds a list whenever the arguments exist.
        bundle.putStringArrayList(RULES, rules == null ? new ArrayList<>() : new ArrayList<>(rules));
        setArguments(bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, and the content is set only
        // after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // Without this the default window background would show around the card's rounded
            // corners.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        View view = inflater.inflate(R.layout.dialog_welfare_invite_rule, container, false);
        view.setBackground(MyShape.setMyShape(activity, ImageUtil.dp2px(activity, 10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        TextView title = view.findViewById(R.id.dialog_welfare_invite_rule_title);
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        LinearLayout listLayout = view.findViewById(R.id.dialog_welfare_invite_rule_list);
        List<String> rules = getArguments() == null ? null : getArguments().getStringArrayList(RULES);
        if (rules != null) {
            for (int i = 0; i < rules.size(); i++) {
                TextView textView = new TextView(activity);
                // Numbering starts at 1, so the rules ["A", "B"] become "1. A" and "2. B".
                textView.setText((i + 1) + ". " + rules.get(i));
                textView.setTextSize(14);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
                // Each rule gets 3 dp of extra line spacing and 4 dp of padding above and below,
                // converted to px for the current screen.
                textView.setLineSpacing(ImageUtil.dp2px(activity, 3), 1f);
                textView.setPadding(0, ImageUtil.dp2px(activity, 4), 0, ImageUtil.dp2px(activity, 4));
                listLayout.addView(textView);
            }
        }
        TextView button = view.findViewById(R.id.dialog_welfare_invite_rule_btn);
        button.setBackground(MyShape.setMyShape(activity, ImageUtil.dp2px(activity, 20),
                ContextCompat.getColor(activity, R.color.main_color)));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where dismiss() would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null && activity != null) {
            // The width is the screen width minus 60 dp and the height wraps the content. For
            // example, a 1080 px wide screen at density 3 gives 1080 − 180 = 900 px.
            dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels
                    - ImageUtil.dp2px(activity, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
