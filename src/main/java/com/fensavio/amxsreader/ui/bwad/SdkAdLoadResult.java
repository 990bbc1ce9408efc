/*
 * Callback pair through which ad loaders report either a failure code with a message or a rendered
 * view with its size.
 */
package com.fensavio.amxsreader.ui.bwad;

import android.view.View;

public interface SdkAdLoadResult {
    void onError(int code, String msg);
    void onRenderSuccess(View view, int width, int height);
}
