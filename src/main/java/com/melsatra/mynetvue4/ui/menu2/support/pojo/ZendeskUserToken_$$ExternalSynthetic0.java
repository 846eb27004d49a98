/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.melsatra.mynetvue4.ui.menu2.support.pojo;

public class ZendeskUserToken_$$ExternalSynthetic0 {}
