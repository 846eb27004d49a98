/*
 * Lets a caller ask for an email change and report a boolean email-sent outcome.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

public interface EmailStateCallback {
    void changeEmail();

    void onEmailSent(boolean status);
}
