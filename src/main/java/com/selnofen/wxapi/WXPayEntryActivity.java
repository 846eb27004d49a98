package com.selnofen.wxapi;

import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl;

/**
 * 微信支付响应回调入口
 */
public class WXPayEntryActivity extends WXPayEntryActivityImpl {}
