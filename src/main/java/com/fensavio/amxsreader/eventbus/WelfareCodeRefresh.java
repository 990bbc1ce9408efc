/*
 * EventBus event that carries info, the reward text, to its subscribers.
 */
package com.fensavio.amxsreader.eventbus;

// 绑定邀请码成功, info 为奖励说明
public class WelfareCodeRefresh {
    public String info;

    public WelfareCodeRefresh(String info) {
        this.info = info;
    }
}
