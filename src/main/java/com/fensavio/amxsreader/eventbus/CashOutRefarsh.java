package com.fensavio.amxsreader.eventbus;

// 提现信息改变后刷新邀请页
public class CashOutRefarsh {
}
