package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.client.utils.BitmapUtils;
import com.melsatra.client.utils.NullMacChecker;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's resources as its code uses them: binding layouts carry what mapBindings looks for,
 * plain layouts hold the views their code finds, the GL meshes hold the vertex counts the renderers
 * draw, and the asset table loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void bindingLayoutCarriesTheRootAndViewTags() {
        View root = inflate(R.layout.nv_edit_text);
        assertEquals("layout/nv_edit_text_0", root.getTag());
        EditText main = root.findViewById(R.id.nv_edit_text_main);
        assertEquals("binding_1", main.getTag());
        assertSame(root.findViewById(R.id.nv_edit_text_container), main.getParent());
    }

    @Test
    public void settingsRowKeepsItsValueInARelativeLayout() {
        // NvCommonBindingUtils.setToEndOf moves the value only when its parent is a RelativeLayout
        View root = inflate(R.layout.view_clickable_item);
        View value = root.findViewById(R.id.right_text);
        assertEquals("binding_1", value.getTag());
        assertTrue(value.getParent() instanceof RelativeLayout);
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirCodeFinds() {
        View photo = inflate(R.layout.view_set_photo_popup_window);
        for (int id : new int[]{R.id.big_picture, R.id.take_photo, R.id.pick_photo, R.id.cancel}) {
            assertFalse(((TextView) photo.findViewById(id)).getText().toString().isEmpty());
        }
        // ScheduleListActivity's ArrayAdapter writes each label into the row view itself
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.view_history_type_selector_item, new String[]{"All"});
        View row = adapter.getView(0, null, new FrameLayout(context));
        assertEquals("All", ((TextView) row).getText().toString());
    }

    @Test
    public void meshesHoldTheVertexCountsTheRenderersDraw() throws IOException {
        // five little-endian floats a vertex: x, y, z, s, t
        assertEquals(7776 * 5 * 4, length(R.raw.pano_vertices));
        assertEquals(40 * 40 * 6 * 5 * 4, length(R.raw.split_vertices));
        assertEquals(40 * 40 * 6 * 5 * 4, length(R.raw.stretch_vertices));
        assertEquals(80 * 20 * 6 * 5 * 4, length(R.raw.cylinder_vertices));
    }

    @Test
    public void nullMacTableLoadsFromTheAssets() {
        NullMacChecker checker = new NullMacChecker(context);
        // below the first listed number a serial counts as null without a look-up
        assertTrue(checker.isNullMac("AAAA1000000BBBBB"));
        assertFalse(checker.isNullMac("AAAA5016200BBBBB"));
    }

    private int length(int raw) throws IOException {
        int n = 0;
        try (InputStream in = context.getResources().openRawResource(raw)) {
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0; ) {
                n += r;
            }
        }
        return n;
    }

    @Test
    public void aShapeWithoutASizeRastersToABitmap() {
        Bitmap bitmap = BitmapUtils.createXmlBitmap(context, R.drawable.nv_adddev_wifi_5g_hz_bg, 1);
        assertEquals(1, bitmap.getWidth());
        assertEquals(1, bitmap.getHeight());
    }
}
