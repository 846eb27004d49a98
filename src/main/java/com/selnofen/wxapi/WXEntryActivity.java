package com.selnofen.wxapi;

import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl;

/**
 * 微信响应回调入口
 */
public class WXEntryActivity extends WXEntryActivityImpl {}
