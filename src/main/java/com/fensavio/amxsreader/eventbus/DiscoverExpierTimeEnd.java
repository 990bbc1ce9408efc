package com.fensavio.amxsreader.eventbus;

// 限时栏目倒计时结束
public class DiscoverExpierTimeEnd {
}
