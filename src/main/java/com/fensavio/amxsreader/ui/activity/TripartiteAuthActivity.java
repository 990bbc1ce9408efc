package com.fensavio.amxsreader.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.signin.TripartiteSignIn;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.utils.LanguageUtil;

/**
 * WeChat ("isWeCate" true) or QQ sign-in. Both services are outside this rebuild: the sign-in
 * stand-in refuses, and the screen shows why and closes.
 */
public class TripartiteAuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean isWeCate = getIntent().getBooleanExtra("isWeCate", false);
        TripartiteSignIn.authorize(this, isWeCate, reason -> {
            String platform = LanguageUtil.getString(this, isWeCate ? R.string.TripartiteAuthActivity_wechat : R.string.TripartiteAuthActivity_qq);
            MyToash.ToashError(this, String.format(LanguageUtil.getString(this, R.string.TripartiteAuthActivity_fail), platform, reason));
            finish();
        });
    }
}
