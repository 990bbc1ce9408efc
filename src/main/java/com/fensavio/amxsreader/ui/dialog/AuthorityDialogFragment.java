/*
 * Shows the consent text and reports the user's choice through OkCommit. The dialog always
 * dismisses itself before calling back. Back and outside taps do nothing, so one of the two
 * buttons must be pressed. With flag 2 it swaps in the stronger wording and a disagree-and-exit
 * label. Its width is four fifths of the screen.
 */
package com.fensavio.amxsreader.ui.dialog;

import android.app.Activity;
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
import com.fensavio.amxsreader.utils.ScreenSizeUtils;

/**
 * The consent dialog of the first launch: agree calls success(), disagree calls fail(). Flag 2
 * is the second, firmer request shown after a first disagree.
 */
public class AuthorityDialogFragment extends DialogFragment {
    private Activity activity;
    private OkCommit okCommit;
    /**
     * 1 keeps the layout's own text; 2 switches to the second request. setflag must run before the
     * view is created, because only onCreateView reads it.
     */
    private int flag = 1;

    public AuthorityDialogFragment() {
    }

    public AuthorityDialogFragment(Activity activity, OkCommit okCommit) {
        this.activity = activity;
        this.okCommit = okCommit;
    }

    public void setflag(int flag) {
        this.flag = flag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Recreated by the system without its callback: nothing could answer it.
        if (okCommit == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_authority, container, false);
        TextView content = view.findViewById(R.id.dialog_authority_content);
        TextView cancel = view.findViewById(R.id.dialog_authority_cancel);
        // Any value other than 2 keeps the default text from the layout.
        if (flag == 2) {
            content.setText(R.string.AuthorityDialog_content_again);
            cancel.setText(R.string.AuthorityDialog_disagree_exit);
        }
        view.findViewById(R.id.dialog_authority_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Dismissing first lets the callback show another dialog, such as the flag-2 one,
                // without this one still open.
                okCommit.success();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                okCommit.fail();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null && activity != null) {
            // For example, a screen 1080 px wide gives a dialog width of 864 px, with the height
            // fitting the content.
            getDialog().getWindow().setLayout(ScreenSizeUtils.getInstance(activity).getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OkCommit {
        void success();

        void fail();
    }
}
