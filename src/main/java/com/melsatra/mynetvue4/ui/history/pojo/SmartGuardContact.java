package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * Plain public holder for a contact's ID, name and avatar, used by both smart guard description
 * classes.
 */
public class SmartGuardContact {
    public String contactId;
    public String  name;
    public String avatar;
}
