/*
 * Tests event history against an S3 bucket. Events are posted to the service as a camera posts
 * them, and pictures are put in the bucket under the user's folder. Each test uses its own serial
 * so events never mix. The checks read views directly: events counts rows with an event image,
 * isLoadedPicture tells a loaded picture from a placeholder, and showsPicture searches a whole
 * screen. The delete test reopens history after each delete, so the count it checks comes back
 * from the service and not from the list left on screen.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Event history over the S3 stand-in: a camera's motion events, posted and with their pictures
 * put in the bucket as the camera does, show their pictures in the list and in motion detail; the
 * list's delete of selected events and of all events.
 */
public class HistoryEventsTest extends S3AppTestBase {

    @Test
    public void anEventShowsItsPictureInTheListAndMotionDetail() throws Exception {
        // The prefix plus the clock's zero-padded last 14 digits gives a 16-character serial per
        // run.
        final String serial = String.format("HS%014d", System.nanoTime() % 100000000000000L);
        signInWithCamera(serial);
        // Pictures live under the signed-in user's ID and the serial, so the folder can only be
        // built after signing in.
        final String folder = NvManagers.SERVICE.key().getUserID() + "/" + serial + "/";
        final long now = System.currentTimeMillis();
        // The full picture goes at a1/1.jpg and its thumbnail at a1_sm/1.jpg, at half the size.
        s3.put(BUCKET, folder + "a1/1.jpg", jpeg(64, 48));
        s3.put(BUCKET, folder + "a1_sm/1.jpg", jpeg(32, 24));
        // The event names only the full picture's key; the thumbnail sits beside it under the _sm
        // folder.
        cameraPostsMotion(serial, "a1", now - 60000, folder + "a1/1.jpg");
        // the second event's picture never reached the bucket
        cameraPostsMotion(serial, "b1", now - 120000, folder + "b1/1.jpg");

        final Activity history = openHistory();
        final RecyclerView list = history.findViewById(R.id.list);
        assertEquals(2, events(list));
        // Row 0 is a1, one minute old, whose picture exists. Row 1 is b1, two minutes old, with no
        // picture, so it keeps a placeholder.
        assertTrue(isLoadedPicture(eventImage(list, 0).getDrawable()));
        assertFalse(isLoadedPicture(eventImage(list, 1).getDrawable()));

        Activity detail = tapEvent(history, list, 0);
        assertEquals(MotionDetailActivity.class, detail.getClass());
        // Neither the no-data nor the network-error text shows when the picture is found.
        assertNull(shownText(detail, R.string.EventsViewer_Text_NoData));
        assertNull(shownText(detail, R.string.EventsViewer_Text_NetworkError));
        assertTrue(showsPicture(detail.getWindow().getDecorView()));
        detail.finish();

        detail = tapEvent(history, list, 1);
        // The missing picture shows the no-data text instead of an image.
        assertNotNull(shownText(detail, R.string.EventsViewer_Text_NoData));
        assertFalse(showsPicture(detail.getWindow().getDecorView()));
    }

    @Test
    public void aThumbnailMissingFromTheBucketFallsBackToTheFullPicture() throws Exception {
        final String serial = String.format("HT%014d", System.nanoTime() % 100000000000000L);
        signInWithCamera(serial);
        final String folder = NvManagers.SERVICE.key().getUserID() + "/" + serial + "/";
        // Only the full picture is put, so the thumbnail key asked for below is absent.
        s3.put(BUCKET, folder + "t1/1.jpg", jpeg(64, 48));
        startOnHome();

        // The thumbnail key follows the same layout, t1 with the _sm suffix.
        final String key = folder + "t1_sm/1.jpg";
        final String path = HistoryUtils.downloadImageCompat(NvManagers.SERVICE.aws(), HistoryUtils.getAlarmEventFilePath(key), BUCKET, key, false);
        // A non-empty file at the returned path shows the full picture was fetched in the
        // thumbnail's place.
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void deletingSelectedEventsThenAllEvents() throws Exception {
        final String serial = String.format("HD%014d", System.nanoTime() % 100000000000000L);
        signInWithCamera(serial);
        final long now = System.currentTimeMillis();
        for (int i = 1; i <= 3; i++) {
            // Three events, one, two and three minutes old. Their pictures are never put in the
            // bucket, which deleting does not need.
            cameraPostsMotion(serial, "d" + i, now - i * 60000, serial + "/d" + i + "/1.jpg");
        }
        Activity history = openHistory();
        RecyclerView list = history.findViewById(R.id.list);
        assertEquals(3, events(list));

        findText(history.getWindow().getDecorView(), app().getString(R.string.History_Navigation_Edit)).performClick();
        AppLauncher.runMainLooper(500);
        // In edit mode, a tap on the first row selects it.
        list.getChildAt(0).performClick();
        findText(history.getWindow().getDecorView(), app().getString(R.string.label_delete_selected)).performClick();
        tapInDialog(history, app().getString(R.string.dialog_confirm));
        // Leaves time for the delete to reach the service and for the list to redraw.
        AppLauncher.runMainLooper(3000);
        assertEquals(2, events(list));
        history.finish();
        // Reopened, the list still has two events, so the delete reached the service.
        history = openHistory();
        list = history.findViewById(R.id.list);
        assertEquals(2, events(list));

        findText(history.getWindow().getDecorView(), app().getString(R.string.History_Navigation_Edit)).performClick();
        AppLauncher.runMainLooper(500);
        findText(history.getWindow().getDecorView(), app().getString(R.string.label_delete_all)).performClick();
        tapInDialog(history, app().getString(R.string.Notification_Dialog_DeleteAll_Positive));
        AppLauncher.runMainLooper(3000);
        assertEquals(0, events(list));
        history.finish();
        // A fresh history screen shows none left.
        assertEquals(0, events(openHistory().findViewById(R.id.list)));
    }

    private static void cameraPostsMotion(String serial, String alarmId, long alertTime, String key) throws Exception {
        // The description is JSON inside a string, so its quotes are escaped twice. For alarm "a1"
        // it reads {"alarmID":"a1"} once the outer JSON is parsed. The pic field joins the bucket
        // and the key with a colon.
        cameraReports("/device/v1/events", String.format("{\"serialNumber\":\"%s\",\"key\":\"%s\",\"alarmID\":\"%s\","
                        + "\"alertTime\":%d,\"type\":0,\"pic\":\"%s\",\"description\":\"{\\\"alarmID\\\":\\\"%s\\\"}\"}",
                serial, CAMERA_KEY, alarmId, alertTime, BUCKET + ":" + key, alarmId));
    }

    /** The app's start on home, and its camera's Events button. */
    private static Activity openHistory() throws Exception {
        final Activity home = startOnHome();
        findDescribed(home.getWindow().getDecorView(), app().getString(R.string.label_events)).performClick();
        final Activity history = AppLauncher.follow(home);
        assertEquals(HistoryActivity.class, history.getClass());
        AppLauncher.runMainLooper(3000);
        return history;
    }

    /** The rows of the list that show an event (a footer may follow them). */
    private static int events(RecyclerView list) {
        int events = 0;
        // Only rows laid out on screen are children. A row without event_image, such as a footer,
        // is not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            events += list.getChildAt(i).findViewById(R.id.event_image) != null ? 1 : 0;
        }
        return events;
    }

    private static ImageView eventImage(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.event_image);
    }

    private static Activity tapEvent(Activity history, RecyclerView list, int row) throws Exception {
        View item = eventImage(list, row);
        // Climbs from the image to its first ancestor with a click listener, the row that opens
        // detail.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        final Activity detail = AppLauncher.follow(history);
        AppLauncher.runMainLooper(3000);
        return detail;
    }

    private static View shownText(Activity activity, int text) {
        final View view = findText(activity.getWindow().getDecorView(), app().getString(text));
        // Text that exists but is hidden counts as absent.
        return view != null && view.isShown() ? view : null;
    }

    /** Whether a shown image view under view holds a picture that Picasso loaded (from the bucket). */
    private static boolean showsPicture(View view) {
        // Searches depth first, and the first shown image holding a loaded picture ends the
        // search.
        if (view instanceof ImageView && view.isShown() && isLoadedPicture(((ImageView) view).getDrawable())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isLoadedPicture(Drawable drawable) {
        // Matched by simple class name, so null or any other drawable, such as a placeholder,
        // counts as not loaded.
        return drawable != null && drawable.getClass().getSimpleName().equals("PicassoDrawable");
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Red is 4x and blue is 4y, with green zero. For 64 by 48 the largest values are
                // 252 and 188, so each stays within one byte and the picture is a gradient.
                image.setRGB(x, y, x * 4 << 16 | y * 4);
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is encoded as JPEG in memory, and these bytes are what is put in the bucket.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
