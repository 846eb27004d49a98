/*
 * Declares two public static string constants that other code can reference.
 */
package com.melsatra.mynetvue4.service.push;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
