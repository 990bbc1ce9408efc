package com.fensavio.amxsreader.eventbus;

// 答题完成后关闭 FAQ 页面
public class AnswerRefresh {
}
