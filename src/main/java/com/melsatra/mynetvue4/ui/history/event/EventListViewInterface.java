/*
 * Callbacks the presenter makes into the event-list screen.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.mynetvue4.base.BaseActivity;

public interface EventListViewInterface {

    void onComplete();

    BaseActivity getActivityContext();
}
