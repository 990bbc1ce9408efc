/*
 * A no-title dialog with a transparent window that shows a reward amount and its unit. Both values
 * are kept in the fragment's arguments, so they survive when the FragmentManager re-creates the
 * dialog. Back and outside taps do nothing. The single button dismisses the dialog, posts
 * AnswerRefresh on the default EventBus, and finishes the hosting activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.eventbus.AnswerRefresh;

import org.greenrobot.eventbus.EventBus;

/**
 * The red packet won by answering the whole quiz right: shows the reward and its unit.
 * Its button closes it, closes the quiz screen and posts AnswerRefresh, so the FAQ screen
 * behind closes too.
 */
public class AnswerRedPacketsDialogFragment extends DialogFragment {

    /**
     * Argument keys under which the constructor stores the two strings and onCreateView reads them
     * back.
     */
    private static final String REWARD = "reward";
    private static final String UNIT = "unit";

    /**
     * Set by the second constructor. An instance re-created through the empty constructor starts
     * with it null.
     */
    private Activity activity;

    // used by the FragmentManager when it re-creates the dialog
    public AnswerRedPacketsDialogFragment() {
    }

    public AnswerRedPacketsDialogFragment(Activity activity, String reward, String unit) {
        this.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString(REWARD, reward);
        bundle.putString(UNIT, unit);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation, the field is filled from the host, so the button can still finish
        // it.
        if (activity == null) {
            activity = getActivity();
        }
        // only the button closes it: the reward must be seen
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background shape be the dialog's visible
            // edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_answer_red_packets, container, false);
        TextView reward = view.findViewById(R.id.dialog_answer_red_packets_reward);
        TextView unit = view.findViewById(R.id.dialog_answer_red_packets_unit);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reward.setText(bundle.getString(REWARD, ""));
            // Missing values fall back to empty text.
            unit.setText(bundle.getString(UNIT, ""));
        }
        view.findViewById(R.id.dialog_answer_red_packets_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the host finishes. Allowing state loss keeps the
                // dismiss from throwing if the host has already saved its state.
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new AnswerRefresh());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        return view;
    }
}
