package com.fensavio.amxsreader.eventbus;

// 登录状态改变后刷新网页
public class WebPageRefresh {
}
