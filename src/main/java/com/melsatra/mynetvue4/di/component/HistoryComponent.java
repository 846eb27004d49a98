/*
 * History and event graph, created by MediaComponent.plus with a HistoryModule. Its inject methods
 * fill the event list, detail, image and day-selection screens from HistoryModule plus the media,
 * user and root graphs. Objects scoped with @HistoryScope are cached per instance, so these
 * screens share them only when injected through the same HistoryComponent.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.scope.HistoryScope;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity;
import com.melsatra.mynetvue4.ui.history.event.EventListActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivityOEMImpl;
import com.melsatra.mynetvue4.ui.menu2.event.MotionDaySelectActivity;

import dagger.Subcomponent;

@HistoryScope
@Subcomponent(modules = HistoryModule.class)
public interface HistoryComponent {

    void inject(HistoryActivity historyActivity);

    void inject(HistoryImageShowActivity historyImageShowActivity);

    void inject(EventListActivity eventListActivity);

    void inject(MotionDetailActivity motionDetailActivity);

    void inject(VideoDetailActivity videoDetailActivity);

    void inject(EventDetailActivity eventDetailActivity);

    void inject(EventDetailActivityOEMImpl eventDetailActivityOEM);

    void inject(MotionDaySelectActivity motionDaySelectActivity);

}
