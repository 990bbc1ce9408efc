package com.fensavio.amxsreader.eventbus;

// 安全码校验通过
public class SecurityCodeEvent {
}
