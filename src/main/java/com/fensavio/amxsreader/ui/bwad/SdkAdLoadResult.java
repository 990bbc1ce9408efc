package com.fensavio.amxsreader.ui.bwad;

import android.view.View;

public interface SdkAdLoadResult {
    /**
     * -100 marks a user dislike. Other codes come from the SDK or are 0.
     */
    void onError(int i, String str);
    void onRenderSuccess(View view, int aiw, int aih);
}
