package com.fensavio.amxsreader.eventbus;

// 登录成功; isFinish 为 true 时登录页关闭
public class LoginRefreshShelf {
    public boolean isFinish;

    public LoginRefreshShelf(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
