// Plain stand-in for the Pangle (穿山甲) ad SDK com.bytedance.sdk.openadsdk, which is not served here.
// It holds only the members the app uses; every ad load answers onError with "no ad".
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
