package com.fensavio.amxsreader.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses implement only onTextChanged; the other two callbacks do nothing.
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
