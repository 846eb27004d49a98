/*
 * Sits between a GLSurfaceView and a set of GLRenderer implementations keyed by RendererType.
 * Decoded bitmaps enter a bounded deque through nextFrame; on the GL thread onDrawFrame picks the
 * frame to show, paces it against the display refresh interval and the buffered backlog, and hands
 * it to the active renderer. After each paced frame it updates display time, notifies a
 * TimestampObserver, draws or erases a long-press exposure zone, and fulfils a pending screenshot.
 * Replaced bitmaps go to a BitmapRecycler thread, and device settings rebuild the renderers and an
 * optional orientation provider whose readings can pan the view. The surfaceCreated flag gates
 * sensor start, renderer switching and thumbnail loading.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.TimestampObserver;
import com.melsatra.client.sensors.orientation.OrientationProvider;
import com.melsatra.client.sensors.orientation.OrientationProviderWrapper;
import com.melsatra.client.sensors.representation.Quaternion;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GLSurfaceView calls the Renderer methods on its GL thread; the RendererCallback side lets a
 * renderer ask for a mode change through requestSwitchRenderer.
 */
public class GLRendererWrapper implements GLSurfaceView.Renderer,
        RendererCallback {
    private static final Logger LOG = LoggerFactory.getLogger(GLRendererWrapper.class.getSimpleName());
    private static final Bitmap.Config  BMP_CONFIG      = Bitmap.Config.ARGB_8888;
    /**
     * Because this is true, the condition in createOrientationProvider always holds, so a provider
     * is created whenever the context is still reachable, whatever the 3D setting.
     */
    private static final boolean        SENSOR_WITH_3D  = true;
    /**
     * Milliseconds. onLongPress accepts at most one press per window, and handleLongPress keeps
     * the exposure zone drawn for this long after it.
     */
    protected static final long         VALID_LONG_PRESS_INTERVAL  = 2000;
    /**
     * Number of recent rotation deltas summed to decide the pan direction.
     */
    private static final int            SENSOR_DATA_DIFF_ARR_SIZE       = 10;
    /**
     * Degrees. The summed deltas must reach plus or minus this value before the state leaves
     * STATIC.
     */
    private static final float          SENSOR_DATA_TOTAL_DIFF_BORDER   = 1.f;
    /**
     * Together with BUFFER_TIME_STANDARD this sets the pacing speed in obtainVideoFrameAndTime:
     * speed = backlogMs / 500 + 0.33.
     */
    private static final float           PLAY_SPEED_MIN     = 0.33f;
    private static final int             BUFFER_TIME_STANDARD   = 500;

    private GLRenderer renderer;
    /**
     * Filled through GLRendererFactory.create calls; renderer is always the entry looked up for
     * rendererType.
     */
    private ArrayMap<RendererType, GLRenderer> rendererMap;
    private RendererType rendererType;
    private RenderModeChangedCallback renderModeChangedCallback;

    private WeakReference<Context> weakContext;
    private int width, height;
    private boolean isLandscape = true;
    private final DisplayRefresher mDisplayRefresher;

    /**
     * Capacity 50. offer never blocks, so frames arriving while the deque is full are not queued.
     */
    private final BlockingDeque<VideoFrameWrapper> videoFrameQueue = new LinkedBlockingDeque<VideoFrameWrapper>(50);
    /**
     * Set on the GL thread and read from caller threads, hence atomic.
     */
    private AtomicBoolean surfaceCreated = new AtomicBoolean(false);

    /**
     * Milliseconds between display refreshes, used as the time one held frame accounts for per
     * draw.
     */
    private long refreshInterval;
    /**
     * Number of draws the current frame has been held since it was promoted.
     */
    private int skipCount;
    private boolean supportOpenGLTimestamp;
    private OrientationProvider orientationProvider;
    private boolean support3D;
    private boolean enableSensorMoving;

    // 角度传感器(onRender重复使用,减少对象实例化次数)
    private float [] eulerAngles;
    private float [] sensorDataDiffArr; // 最近一段时间,旋转的角度差
    private int sensorDataDiffIdx;
    private boolean sensorDataCalcStart = false;
    private Quaternion quaternion;
    private float lastRotationAngle = Float.NaN;
    private SensorState sensorState = SensorState.STATIC;

    enum SensorState {
        TRANS_LEFT, TRANS_RIGHT, STATIC
    }

    /**
     * Starts at -1 so the first long press always passes the interval check.
     */
    private long lastLongPressedTs = -1;
    private float xLongPressed, yLongPressed;
    private boolean handleLongPressed = false;

    /**
     * The order matters: setSupport3D creates at least the SIMPLE renderer, so resetVideoSize has
     * a map to walk. reset then pauses the refresher until resize resumes it.
     */
    public GLRendererWrapper(Context context) {
        weakContext = new WeakReference<Context>(context);
        support3D = false;
        rendererMap = new ArrayMap<>();
        mDisplayRefresher = new DisplayRefresher(context, null);
        // Nanoseconds to whole milliseconds by integer division; for example, 16,666,666 ns gives
        // 16 ms.
        refreshInterval = mDisplayRefresher.getDisplayRefreshNsec(context) / 1000000;
        enableSensorMoving = false;
        setSupport3D(support3D);
        resetVideoSize(16, 9);
        reset();
    }

    /* 当前播放的timestamp(时间戳) */
    private long displayTimeMills, displayTimestamp;

    /**
     * Frame PTS shifted by the device time-zone offset, as set in updateDisplayTime;
     * getDisplayTimestamp returns the raw PTS.
     */
    public long getDisplayTimeMills() {
        return displayTimeMills;
    }
    public long getDisplayTimestamp() {
        return displayTimestamp;
    }

    /* configuration */

    public void setDeviceNode(NVLocalDeviceNode device) {
        // device must be non-null, since its methods are called directly below. The old recycler
        // is released (its thread quits) before a new one is named after this device.
        this.device = device;
        if (bitmapRecycler != null) {
            bitmapRecycler.release();
        }
        bitmapRecycler = BitmapRecycler.create(device);
        // The order matters: setSupport3D forces timestamp support on when 3D is enabled,
        // overriding the GL OSD flag just set.
        setSupportTimestamp(device.supportGLOSD());
        setSupport3D(device.support3D());
        support3D = device.support3D();


        // A device without a time zone falls back to the JVM default, so later time formatting
        // always has a zone.
        timeZone = device.getTimeZone();
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        LOG.info("timezoneName:{}, timezoneStr:{}", device.getTimezoneName(), device.timeZone);
    }

    /**
     * Re-applies the same device, which rebuilds the recycler and renderers and re-reads the time
     * zone.
     */
    public void notifyDeviceUpdated() {
        setDeviceNode(device);
    }

    public void setSupportTimestamp(boolean support) {
        supportOpenGLTimestamp = support;
    }

    /**
     * 3D implies timestamp support. Renderers are rebuilt for the new mode, and the sensor flag is
     * re-applied so the orientation provider is recreated to match.
     */
    public void setSupport3D(boolean support) {
        support3D = support;
        if (support) {
            setSupportTimestamp(true);
        }
        recreateRenderers(support3D);
        setSensorMovingEnable(enableSensorMoving);
    }

    public boolean isSupport3D() {
        return support3D;
    }

    /**
     * The provider is started here only if the surface already exists; otherwise onSurfaceCreated
     * starts it. Disabling stops the provider and drops it.
     */
    public void setSensorMovingEnable(boolean enable) {
        enableSensorMoving = enable;
        if (enable) {
            createOrientationProvider(support3D);
            if (orientationProvider != null && surfaceCreated.get()) {
                orientationProvider.start();
            }
        } else {
            if (orientationProvider != null) {
                orientationProvider.stop();
                orientationProvider = null;
            }
        }
    }

    public void startDisplayRefresher() {
        mDisplayRefresher.resume();
    }

    public void stopDisplayRefresher() {
        mDisplayRefresher.pause();
    }

    /**
     * resetStartTime(0) returns at once under its own rule, so this only clears the current frame
     * and pauses the refresher.
     */
    public void reset() {
        resetStartTime(0);
        currentFrame = null;

        if (mDisplayRefresher.isResumed()) {
            LOG.info("pause displayRefresher");
            mDisplayRefresher.pause();
        }
    }

    /**
     * startTime and recentlyTimeMills are in milliseconds. recentlyTimeMills is the last
     * head-frame time, returned when the queue is empty.
     */
    private long startTime = 0;
    private long recentlyTimeMills = 0;  // 现在秒时间戳
    private long lastTimeMillsChanged = 0;


    /**
     * A time of 0 is ignored. A negative time sets startTime to 0, which disables timestamp
     * callbacks. Seconds are turned into ms for both startTime and recentlyTimeMills.
     */
    public void resetStartTime(int time) {
        try {
            // Shares the videoFrameQueue monitor with loadThumbnail, so a thumbnail insert and a
            // time reset do not interleave.
            synchronized (videoFrameQueue) {
                if (time == 0) {
                    // illegal parameter, skip it
                    return;
                }

                long current = System.currentTimeMillis();
                // Multiplying by 1000L widens to long before the product, so large second counts
                // cannot overflow int. For example, time 120 gives 120000 ms for both fields, and
                // time -5 gives startTime 0 and recentlyTimeMills -5000.
                startTime = time > 0 ? time * 1000L : 0;
                recentlyTimeMills = time * 1000L;

                String strStart = getTimeString(startTime);
                String strCurrent = getTimeString(current);

                LOG.info("setTime: startTime:{}, {}", startTime, strStart);
                LOG.debug("setTime: current:{}, {}", current, strCurrent);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Each factory call receives rendererMap, and the active renderer is then looked up from it.
     * rendererType defaults to SIMPLE only on the first call; later calls keep the chosen type.
     */
    private void recreateRenderers(boolean support3D) {
        Context context = weakContext == null ? null : weakContext.get();

        SimpleGLRenderer simple = (SimpleGLRenderer) GLRendererFactory.create(context, rendererMap, RendererType.SIMPLE, this);
        if(simple != null) {
            simple.setSupport3D(support3D);
        }

        if (support3D) {
            GLRendererFactory.create(context, rendererMap, RendererType.PANO, this);
            GLRendererFactory.create(context, rendererMap, RendererType.SPLIT, this);
            GLRendererFactory.create(context, rendererMap, RendererType.STRETCH, this);
            GLRendererFactory.create(context, rendererMap, RendererType.CYLINDER, this);
        }

        if (rendererType == null) {
            rendererType = RendererType.SIMPLE;
        }

        renderer = rendererMap.get(rendererType);
    }

    private void createOrientationProvider(boolean support3D) {
        Context context = weakContext == null ? null : weakContext.get();
        // Any previous provider is stopped first, so at most one sensor listener runs at a time.
        if (orientationProvider != null) {
            orientationProvider.stop();
            orientationProvider = null;
        }
        if(!support3D || SENSOR_WITH_3D) {
            if (context != null) {
                OrientationProviderWrapper wrap = new OrientationProviderWrapper(context);
                orientationProvider = wrap.getOrientationProvider();
            }
        }

        // The reusable sensor buffers exist only when a provider exists, which updateSensorData
        // relies on by checking the provider first.
        if (orientationProvider != null) {
            quaternion = new Quaternion();
            eulerAngles = new float [3];
            sensorDataDiffArr = new float[SENSOR_DATA_DIFF_ARR_SIZE];
            sensorDataDiffIdx = 0;
        }
    }

    /**
     * Pairs a bitmap with its media frame; thumbnail entries carry a null frame and so have no
     * PTS.
     */
    private class VideoFrameWrapper {
        Bitmap bitmap;
        NvCameraMediaFrame frame;

        public VideoFrameWrapper(Bitmap bitmap, NvCameraMediaFrame frame) {
            this.bitmap = bitmap;
            this.frame = frame;
        }
        
        /**
         * Hands the bitmap to the recycler; it does nothing if either is null.
         */
        void markAsRecycled(BitmapRecycler recycler) {
            if(bitmap != null && recycler != null) {
                recycler.add(bitmap);
            }
        }
    }

    /**
     * Rejects null or recycled input. Clearing thumbLoading switches drawing from the thumbnail
     * path to paced playback and ends a waiting loadThumbnail loop.
     */
    public void nextFrame(Bitmap bitmap, NvCameraMediaFrame frame) {
        if(bitmap == null || bitmap.isRecycled() || frame == null) {
            LOG.warn("illegal arguments, bitmap: {}, frame: {}", bitmap, frame);
            return;
        }

        VideoFrameWrapper wrapper = new VideoFrameWrapper(bitmap, frame);
        videoFrameQueue.offer(wrapper);
        thumbLoading = false;
    }

    private boolean ifScreenshot = false;
    private Bitmap screenshot;
    private NVLocalDeviceNode device;

    private VideoFrameWrapper currentFrame;
    private BitmapRecycler bitmapRecycler;

    private TimestampObserver tsChangedListener;
    private TimeZone timeZone;

    /**
     * Written from caller threads and read on the GL thread. It starts true, so drawing begins on
     * the thumbnail path.
     */
    private volatile boolean thumbLoading = true;
    private boolean thumbLoaded = false;

    /**
     * Blocks the caller, polling every 100 ms until drawFrame on the GL thread produces a bitmap
     * and clears the flag. It must not be called on the GL thread, which is the only thread that
     * clears it.
     */
    public Bitmap getScreenShot() {
        ifScreenshot = true;
        while (ifScreenshot) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        return screenshot;
    }

    /**
     * The constructor calls this with 16 by 9 as the default aspect before any real video size is
     * known.
     */
    public void resetVideoSize(int videoWidth, int videoHeight) {
        for(RendererType type : rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(type);
            renderer.resetVideoSize(videoWidth, videoHeight);
        }
    }

    /**
     * Passes ifFirstOccurs true, so a caller-driven resize also resumes the display refresher;
     * onSurfaceChanged passes false and only propagates the size.
     */
    public void resize(int width, int height, boolean isLandscape) {
        resize(width, height, true, isLandscape);
    }

    private void resize(int width, int height, boolean ifFirstOccurs, boolean isLandscape) {
        this.isLandscape = isLandscape;
        this.width = width;
        this.height = height;

        for (RendererType type : rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(type);
            if (renderer != null) {
                renderer.resize(width, height, isLandscape);
            } else {
                LOG.warn("renderer({}) null!", type);
            }
        }
        if (ifFirstOccurs && !mDisplayRefresher.isResumed()) {
            LOG.info("resume displayRefresher");
            mDisplayRefresher.resume();
        }

    }
    /**
     * Counts draws with no frame, only to throttle the empty-queue log.
     */
    private int skipEmptyFrames = 0;

    public void setLensParams(LensPresets.LensPreset lensParam) {
        LOG.info("set lens param: {}", lensParam);
        for (RendererType type : rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(type);
            if (renderer != null) {
                renderer.setLensParamsByPreset(lensParam);
            } else {
                LOG.warn("renderer({}) null!", type);
            }
        }
    }

    public void setDisplayRefreshCallback(DisplayRefresher.DisplayRefreshCallback displayRefreshCallback) {
        mDisplayRefresher.setDisplayRefreshCallback(displayRefreshCallback);
    }
    public void setTimestampObserver(TimestampObserver l) {
        tsChangedListener = l;
    }


    /*--------------------- Touch control BEGIN ---------------------*/
    public boolean onBorder() {
        // The touch handlers delegate to whichever renderer is active, so gestures apply only to
        // the current mode.
        return renderer.onBorder();
    }

    public void onDoubleTap(float x, float y) {
        LOG.debug("onDoubleTap, {}, {}", x, y);
        renderer.onDoubleTap(x, y);
    }

    public double [] onLongPress(double x, double y) {
        double [] coord = null;
        // Only the 2D SIMPLE mode reacts. A press within 2000 ms of the last accepted one is
        // ignored, and null is returned when the renderer maps the point outside the image.
        if(!support3D && rendererType == RendererType.SIMPLE && renderer != null) {
            long current = System.currentTimeMillis();
            if(current - lastLongPressedTs > VALID_LONG_PRESS_INTERVAL) {
                if((coord = renderer.getFixedLongPress(x, y)) != null) {
                    xLongPressed = (float) coord[0];
                    yLongPressed = (float) coord[1];
                    lastLongPressedTs = current;
                    // Picked up by handleLongPress on later draws, which draws the zone until the
                    // window ends and then erases it.
                    handleLongPressed = true;
                }
            }
        }

        return coord;
    }

    public void transByPointF(PointF point) {
        renderer.transByPointF(point);
    }

    public void scaleByFloat(float scale) {
        renderer.scaleByFloat(scale);
    }

    public void rotateByFloat(float rotation) {
        renderer.rotateByFloat(rotation);
    }

    public void gestureBegin() {
        renderer.gestureBegin();
    }

    public void gestureEnd() {
        renderer.gestureEnd();
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LOG.info("onSurfaceCreated");
        // GLProgram is initialised before the renderers so their init can use it. Every renderer
        // is marked for setup on its next draw, because a new surface means a new GL context.
        initGL();
        for (RendererType type : rendererMap.keySet()) {
            GLRenderer renderer = rendererMap.get(type);
            if (renderer != null) {
                renderer.init();
                renderer.setNeedSetupOnDraw(true);
            } else {
                LOG.warn("renderer({}) null!", type);
            }
        }
        surfaceCreated.set(true);
        if (orientationProvider != null) {
            orientationProvider.start();
        }
        // onSurfaceDestroyed released the recycler and quit its thread, so a fresh one is created
        // for the new surface.
        if (bitmapRecycler != null) {
            bitmapRecycler.release();
            bitmapRecycler = BitmapRecycler.create(device);
        }
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LOG.info("onSurfaceChanged: {}, {}", width, height);
        // Matches the viewport to the full surface before the renderers get the new size.
        GLES20.glViewport(0, 0, width, height);

        resize(width, height, false, isLandscape);

    }

    public void onSurfaceDestroyed() {
        LOG.info("onSurfaceDestroyed");

        // Clearing thumbLoading lets a loadThumbnail still waiting for the surface return without
        // queueing.
        thumbLoading = false;
        if (orientationProvider != null) {
            orientationProvider.stop();
        }
        stopDisplayRefresher();

        if(bitmapRecycler != null) {
            bitmapRecycler.release();
        }
    }

    /**
     * Returns the frame PTS, or baseTime when there is no wrapper or it is a thumbnail with no
     * frame.
     */
    private long calculateTime(final VideoFrameWrapper wrapper, long baseTime) {
        if (wrapper != null && wrapper.frame != null) {
            return wrapper.frame.getPTS();
        }

        return baseTime;
    }

    /**
     * Same PTS rule as calculateTime, but falls back to startTime.
     */
    private long calcDisplayTime(VideoFrameWrapper wrapper) {
        if (wrapper != null && wrapper.frame != null) {
            return wrapper.frame.getPTS();
        }

        return startTime;
    }

    public void onDrawFrame(GL10 gl) {
        try {
            // Chooses the frame and its time first, then draws. Exceptions are logged so one bad
            // frame does not end the GL thread's callbacks.
            long next = obtainVideoFrameAndTime(System.currentTimeMillis());
            drawFrame(gl, next);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void drawFrame(GL10 gl, long nextFrameTime) {
        if (currentFrame == null || currentFrame.bitmap == null) {
            // Logs on the 1st, 61st, 121st and later empty draws, and wraps the counter at 3600 so
            // it cannot grow without bound.
            if((++skipEmptyFrames) % 60 == 1) LOG.debug("videoFrameQueue is empty");
            if(skipEmptyFrames >= 3600) skipEmptyFrames = 0;
            return;
        }

        // Alpha blending lets translucent content the renderer draws mix with what is already in
        // the framebuffer.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // While the thumbnail shows, it draws with the queue-derived time and skips timestamp,
        // long-press and snapshot handling.
        if (thumbLoading) {
            doDrawFrameImpl(gl, currentFrame, nextFrameTime);
            thumbLoaded = true;
            return;
        }

        // Replaces the queue-head time returned by obtainVideoFrameAndTime with the PTS of the
        // frame actually drawn, so reported time matches the picture.
        nextFrameTime = calcDisplayTime(currentFrame);
        updateDisplayTime(nextFrameTime);

        doDrawFrame(gl, nextFrameTime);

        notifyTimestampChanged(nextFrameTime);
        handleLongPress();

        // Runs after drawing, so a 3D read of the framebuffer captures this frame including any
        // zone overlay.
        handleSnapshot(gl);
    }

    private void doDrawFrame(GL10 gl, long nextFrameTime) {
        // Applying the sensor pan before drawing lets it affect this frame.
        if(enableSensorMoving) {
            updateSensorData();
        }

        doDrawFrameImpl(gl, currentFrame, nextFrameTime);
    }

    private void doDrawFrameImpl(GL10 gl, VideoFrameWrapper wrapper, long nextFrameTime) {
        try {
            if(wrapper != null && wrapper.bitmap != null) {
                renderer.onDrawFrame(gl, wrapper.bitmap, nextFrameTime);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * 3D modes read the projected framebuffer, while 2D copies the source bitmap. The flag stays
     * set until a non-null result, so a failed capture is retried on the next frame.
     */
    private void handleSnapshot(GL10 gl) {
        if (ifScreenshot) {
            if (support3D) {
                screenshot = readPixels(gl, BMP_CONFIG);
            } else {
                screenshot = copyBitmap(BMP_CONFIG);
            }

            if (screenshot != null) {
                ifScreenshot = false;
            }
        }
    }

    private String getTimeString(long time) {
        return NvDateTimeUtils.getPlayerTime(timeZone, time);
    }

    private void notifyTimestampChanged(long nextFrameTime) {
        // A startTime of 0 or less turns notifications off.
        if (startTime <= 0) {
            return;
        }

        // Fires when frame time moves at least one second in either direction from the last
        // notification; for example, after 10000, 10400 is skipped, 11000 fires, and a jump back
        // to 5000 also fires.
        if (Math.abs(lastTimeMillsChanged - nextFrameTime) >= 1000) {
            String time = getTimeString(nextFrameTime);
            lastTimeMillsChanged = nextFrameTime;
            if(tsChangedListener != null) {
                tsChangedListener.onTimestampChanged(time, timeZone, nextFrameTime);
            }
        }
    }

    /**
     * Within the window the zone is redrawn every frame, in SIMPLE mode only. After the window it
     * is erased once and the flag cleared.
     */
    private void handleLongPress() {
        if(handleLongPressed) {
            long current = System.currentTimeMillis();
            if(current - lastLongPressedTs <= VALID_LONG_PRESS_INTERVAL) {
                if (rendererType == RendererType.SIMPLE) {
                    renderer.onDrawZone(ZoneType.DYANMIC_EXPOSURE, xLongPressed, yLongPressed);
                }
            } else {
                renderer.onEraseZone(ZoneType.DYANMIC_EXPOSURE, xLongPressed, yLongPressed);
                handleLongPressed = false;
            }
        }
    }

    private void updateDisplayTime(long nextFrameTime) {
        TimeZone timeZone = getTimeZone();
        displayTimestamp  = nextFrameTime;
        displayTimeMills = nextFrameTime + NvTimeZoneUtils.getOffset(timeZone);
    }

    private TimeZone getTimeZone() {
        return timeZone == null ? TimeZone.getDefault() : timeZone;
    }

    /**
     * Returns the time of the queue head and may promote it to currentFrame. The head is only
     * peeked, so it stays queued until it is promoted and then polled.
     */
    private long obtainVideoFrameAndTime(long currentTimeMillis) {
        // With nothing queued, the current frame stays on screen and the last head time is
        // returned.
        if(videoFrameQueue.size() <= 0) {
            return recentlyTimeMills;
        }

        VideoFrameWrapper newbie = videoFrameQueue.peek();
        // In thumbnail mode the first queued entry becomes current and is never polled. Its time
        // is recentlyTimeMills, because a thumbnail has no frame.
        if(thumbLoading) {
            if(currentFrame == null) {
                currentFrame = newbie;
            }
            return calculateTime(currentFrame, recentlyTimeMills);
        }

        VideoFrameWrapper tail = videoFrameQueue.peekLast();

        // Current PTS falls back to recentlyTimeMills, head PTS to the current time, and tail PTS
        // to the wall clock. interval is the PTS gap the current frame should cover.
        long currentFramePeriod = calculateTime(currentFrame, recentlyTimeMills);
        long nextFramePeriod = calculateTime(newbie, currentFramePeriod);
        long lastPeriod = calculateTime(tail, currentTimeMillis);

        long interval = nextFramePeriod - currentFramePeriod;

        // With no current frame, or a head-to-tail backlog of 2000 ms or more either way, the head
        // is shown at once without pacing.
        if(currentFrame == null || Math.abs(lastPeriod - nextFramePeriod) >= 2000) {
            currentFrame = newbie;
            videoFrameQueue.poll();
            skipCount = 0;
        } else {
            // Speed grows with the buffered backlog. A 500 ms backlog gives 1.33 and an empty one
            // gives 0.33, while -400 gives -0.47, which is clamped to 0, so pacing then advances
            // only when interval is negative.
            float playSpeed = (lastPeriod - nextFramePeriod) / (float) BUFFER_TIME_STANDARD + PLAY_SPEED_MIN;
            playSpeed = Math.max(0, playSpeed);
            // Advances once the held time scaled by speed passes the PTS gap. With 16 ms refresh,
            // speed 1.33 and a 40 ms gap, the first draw gives 21.3 and the second gives 42.6, so
            // the frame changes on the second draw.
            if(++skipCount * refreshInterval * playSpeed > interval) {
                VideoFrameWrapper old = currentFrame;
                currentFrame = newbie;
                // The replaced frame's bitmap goes to the recycler, which recycles it later once
                // it falls outside the newest entries.
                dropFrame(old);

                videoFrameQueue.poll();

                skipCount = 0;
            }
        }

        // Updated even when the head was not promoted, so an empty queue later reports the newest
        // known head time.
        recentlyTimeMills = nextFramePeriod;
        return nextFramePeriod;
    }

    private void dropFrame(VideoFrameWrapper wrapper) {
        if(wrapper == null) return;

        wrapper.markAsRecycled(bitmapRecycler);
    }



    /**
     * Copies the bitmap, so the screenshot stays valid after the recycler recycles the source.
     */
    private Bitmap copyBitmap(Bitmap.Config config) {
        return currentFrame != null && currentFrame.bitmap != null ? currentFrame.bitmap.copy(config, false) : null;
    }

    private Bitmap readPixels(GL10 gl, Bitmap.Config config) {
        final int w = width;
        final int h = height;

        final int size = w * h;
        // Four bytes per pixel. In little-endian order each int reads as alpha, blue, green, red
        // from high to low byte, which is why the channels are swapped below.
        ByteBuffer buf = ByteBuffer.allocateDirect(size * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);
        buf.rewind();

        int pixelsBuffer[] = new int[size];
        buf.asIntBuffer().get(pixelsBuffer);

        switch (config) {
            case RGB_565:
                final Bitmap bitmap = Bitmap.createBitmap(w, h, config);
                // Offset size - w with stride -w writes rows from last to first, turning the
                // bottom-up GL rows upright.
                bitmap.setPixels(pixelsBuffer, size - w, -w, 0, 0, w, h);

                short sBuffer[] = new short[size];
                ShortBuffer sb = ShortBuffer.wrap(sBuffer);
                bitmap.copyPixelsToBuffer(sb);

                //Making created bitmap (from OpenGL points) compatible with Android bitmap
                for (int i = 0; i < size; ++i) {
                    short v = sBuffer[i];
                    sBuffer[i] = (short)(((v&0x1f) << 11) | (v&0x7e0) | ((v&0xf800) >> 11));
                }
                sb.rewind();
                bitmap.copyPixelsFromBuffer(sb);
                return bitmap;
            case ARGB_8888:
                // swap the red and blue channels of the RGBA pixels
                for (int i = 0; i < size; ++i) {
                    int v = pixelsBuffer[i];
                    pixelsBuffer[i] = (v&0xff00ff00) | (v&0x00ff0000) >> 16 | (v&0x000000ff) << 16;
                }
                return Bitmap.createBitmap(pixelsBuffer, w, h, config);
            default:
        }

        return null;
    }


    private void updateSensorData() {
        if(orientationProvider != null) {
            orientationProvider.getEulerAngles(eulerAngles);
            // Index 1 of the Euler angles is treated as pitch; panning is tracked only while it is
            // at or below -60 degrees.
            float pitch = (float) Math.toDegrees(eulerAngles[1]);

            boolean checkState = pitch <= -60;

            if(checkState) {
                orientationProvider.getQuaternion(quaternion);
                // Rotation angle of the quaternion in degrees, 2·acos(w), reduced modulo 360.
                float alpha = (float) Math.toDegrees(Math.acos(quaternion.w())) * 2;
                alpha %= 360;
                // Right after a reset lastRotationAngle is NaN, so the first delta is NaN. It
                // passes the >20 check because NaN comparisons are false, and it keeps the sum NaN
                // and the state STATIC until that slot is overwritten ten samples later.
                float rotationAngle = (alpha - lastRotationAngle);
                // Updated before the jump check, so a skipped fast jump still becomes the baseline
                // for the next delta.
                lastRotationAngle = alpha;
                if(Math.abs(rotationAngle) > 20) {
                    // 镜头旋转过快, 可能是快速晃动,跳过检测
                    return;
                }
                sensorDataDiffArr[sensorDataDiffIdx] = rotationAngle;
                sensorDataDiffIdx = (sensorDataDiffIdx + 1) % SENSOR_DATA_DIFF_ARR_SIZE;
                // Becomes true once the ring index wraps to 0, that is, after ten stored deltas.
                // It stays true until pitch leaves the range.
                sensorDataCalcStart = sensorDataCalcStart ||  (sensorDataDiffIdx == 0);

                if(sensorDataCalcStart) {
                    float totalDiff = 0;
                    for(int i = 0; i < SENSOR_DATA_DIFF_ARR_SIZE; ++i) {
                        totalDiff += sensorDataDiffArr[i];
                    }

                    SensorState newSensorState = SensorState.STATIC;
                    // For example, ten deltas of 0.2 sum to 2, which gives TRANS_RIGHT.
                    if(totalDiff >= SENSOR_DATA_TOTAL_DIFF_BORDER) {
                        newSensorState = SensorState.TRANS_RIGHT;
                    } else if (totalDiff <= -SENSOR_DATA_TOTAL_DIFF_BORDER) {
                        newSensorState = SensorState.TRANS_LEFT;
                    }

                    if(!newSensorState.equals(sensorState)) {
                        sensorState = newSensorState;
                    }

                    // Pans only when the latest delta agrees with the window's direction, so small
                    // opposite jitter does not move the view.
                    if(rotationAngle < 0 && sensorState == SensorState.TRANS_LEFT ||
                            rotationAngle > 0 && sensorState == SensorState.TRANS_RIGHT) {
                        renderer.transBySensorFloat(rotationAngle, 0.f);
                    }
                }
            } else {
                // Leaving the pitch range clears the window, so the next entry must collect ten
                // fresh deltas before panning.
                sensorDataCalcStart = false;
                sensorDataDiffIdx = 0;
                lastRotationAngle = Float.NaN;
            }
        }
    }

    private void initGL() {
        Context context = weakContext == null ? null : weakContext.get();
        GLProgram.init(context);
    }

    public synchronized void switchRenderer(RendererType type) {
        LOG.info("switch to " + type);
        // Ignored until the surface exists. The equality test runs before fixRendererType, so a
        // request that remaps to the current type still goes through the switch.
        if(!surfaceCreated.get()) return;

        if (rendererType == type) {
            return;
        }

        type = fixRendererType(type);

        GLRenderer renderer = rendererMap.get(type);
        // When the target renderer does not exist, the callback reports the unchanged type, so
        // listeners see the mode did not change.
        if(renderer == null) {
            LOG.warn("switch renderer before inited, type: " + type);
            if (renderModeChangedCallback != null) {
                renderModeChangedCallback.onRenderModeChanged(rendererType);
            }
            return;
        }

        switch (type) {
            case CYLINDER: ((CylinderRender) renderer).switchToCylinderMode(); break;
        }

        // The cruise setting carries over from the outgoing renderer, and the new renderer is set
        // up on its next draw.
        renderer.setCruiseEnabled(this.renderer.isCruiseEnabled());
        this.renderer = renderer;
        rendererType = type;
        if (renderModeChangedCallback != null) {
            renderModeChangedCallback.onRenderModeChanged(type);
        }

        renderer.setNeedSetupOnDraw(true);
    }


    /**
     * Remembers that PANO was chosen, so a later SIMPLE request from another mode returns to PANO.
     */
    private boolean simpleToPano = false;

    /**
     * For example, after SIMPLE, then PANO (flag set), then SPLIT, a SIMPLE request yields PANO; a
     * SIMPLE request made while in PANO clears the flag and yields SIMPLE. The SIMPLE case falls
     * into default, which only breaks.
     */
    private RendererType fixRendererType(RendererType type) {
        switch (type) {
            case PANO:
                simpleToPano = true;
                break;

            case SIMPLE:
                switch (rendererType) {
                    case PANO:
                        simpleToPano = false;
                        break;

                    default:
                        if (simpleToPano) {
                            type = RendererType.PANO;
                        }
                        break;
                }

            default:
                break;
        }

        return type;
    }
    @Override
    public void requestSwitchRenderer(RendererType type) {
        switchRenderer(type);
    }

    public void setRenderModeChangedCallback(RenderModeChangedCallback callback) {
        this.renderModeChangedCallback = callback;
    }

    /**
     * Applies to every renderer, not only the active one, so the setting survives mode switches.
     */
    public void setCruiseEnabled(boolean enable) {
        for(GLRenderer renderer : rendererMap.values()) {
            renderer.setCruiseEnabled(enable);
        }
    }

    public boolean isCruiseEnabled() {
        if(renderer == null) {
            return false;
        }

        return renderer.isCruiseEnabled();
    }

    public RendererType getRendererType() {
        return rendererType;
    }

    public boolean isCruiseSupport() {
        if(renderer == null) {
            return false;
        }
        // Needs 3D support and a current type whose supportCruise flag is set.
        return support3D && rendererType != null && rendererType.supportCruise;
    }


    public interface RenderModeChangedCallback {
        void onRenderModeChanged(RendererType type);
    }


    /**
     * Blocks the caller, polling every 10 ms until the surface exists, or until nextFrame or
     * onSurfaceDestroyed clears thumbLoading; interrupts are ignored and the wait continues.
     */
    public void loadThumbnail(Bitmap bitmap) {
        thumbLoading = true;
        thumbLoaded = false;

        while (!surfaceCreated.get() && thumbLoading) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ;
            }
        }

        if(!thumbLoading) {
            return;
        }

        synchronized (videoFrameQueue) {
            // The thumbnail is queued only into an empty deque, so it never goes ahead of real
            // frames.
            if (videoFrameQueue.isEmpty()) {
                VideoFrameWrapper w = new VideoFrameWrapper(bitmap, null);
                videoFrameQueue.offer(w);
            }
        }
    }

    public Bitmap getCurrentBitmap() {
        // Returns null while the thumbnail shows. The bitmap stays owned by the pipeline: once
        // replaced it goes to the recycler, which may recycle it.
        return currentFrame != null && !thumbLoading ? currentFrame.bitmap : null;
    }

    /* inner class */
    private static class BitmapRecycler extends Handler {
        /**
         * The newest five entries are left alone. With eight entries, indices 0 to 2 are recycled
         * and 3 to 7 are kept.
         */
        private static final int MAX_CACHE_ALLOWED = 5;

        /**
         * Weak references let bitmaps already collected elsewhere drop out of the list.
         */
        private final List<WeakReference<Bitmap>> bitmapReferenceList = new LinkedList<>();
        private final ReadWriteLock lock = new ReentrantReadWriteLock();
        private final HandlerThread thread;

        /**
         * Uptime of the last scheduled pass; passes are limited to one per 3000 ms, so bitmaps
         * added in between wait for a later add.
         */
        private long lastTimeSendMsg = 0;

        private BitmapRecycler(HandlerThread handlerThread) {
            super(handlerThread.getLooper());
            this.thread = handlerThread;
        }

        public void add(Bitmap bmp) {
            try {
                lock.writeLock().lock();
                bitmapReferenceList.add(new WeakReference<>(bmp));

                long current = SystemClock.uptimeMillis();
                if(current - lastTimeSendMsg >= 3000) {
                    lastTimeSendMsg = current;
                    // Schedules handleMessage on the recycler's own thread, so recycling stays off
                    // the GL thread.
                    sendEmptyMessage(0);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }

        public void release() {
            try {
                // The looper quits and pending passes are dropped first, then a final recycle and
                // cleanup run on the calling thread.
                thread.quit();
                removeCallbacksAndMessages(null);
                recycle();
                clear(bitmapReferenceList);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        /**
         * Only the read lock is held because the list itself is not changed here; the references
         * inside are cleared. Cleared entries are returned for clear() to remove under the write
         * lock.
         */
        private List<WeakReference<Bitmap>> recycle() {
            List<WeakReference<Bitmap>> uselessReferenceList = new LinkedList<>();
            int i = 0;
            int count = 0;
            try {
                lock.readLock().lock();
                final int size = bitmapReferenceList.size();

                for (i = 0; i < size - 1; ++i) {
                    WeakReference<Bitmap> lastReference = bitmapReferenceList.get(i);
                    if (i < size - MAX_CACHE_ALLOWED) {
                        Bitmap bmp = null;
                        if(lastReference != null) {
                            bmp = lastReference.get();
                            lastReference.clear();
                        }

                        if (bmp != null) {
                            bmp.recycle();
                            ++count;
                        }
                    }

                    if(lastReference != null && lastReference.get() == null) {
                        uselessReferenceList.add(lastReference);
                    }
                }
            } finally {
                lock.readLock().unlock();
                LOG.debug("recycled bitmap count:{}", count);
                // Runs in finally, so a collection is requested after every pass, even a failed
                // one.
                System.gc();
            }

            return uselessReferenceList;
        }

        private void clear(final List<WeakReference<Bitmap>> uselessBitmapList) {
            try {
                lock.writeLock().lock();
                // remove(null) takes out at most one null element after the collected references
                // are removed.
                bitmapReferenceList.removeAll(uselessBitmapList);
                bitmapReferenceList.remove(null);
            } finally {
                lock.writeLock().unlock();
            }
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A scheduled pass: recycle old bitmaps, then prune the dead references.
            final List<WeakReference<Bitmap>> uselessBitmapList = recycle();
            clear(uselessBitmapList);
        }


        private static BitmapRecycler create(NVLocalDeviceNode device) {
            // A null device gives "--" in the thread name; the name ends with the current
            // milliseconds modulo 1000.
            final String serial = device == null ? "--" : device.getSerialNumber();
            HandlerThread thread = new HandlerThread(String.format(Locale.ENGLISH, "%s-bmp-recycler-%d", serial, System.currentTimeMillis() % 1000));
            // The thread is started before the handler is built, because getLooper returns null
            // for a thread that has not started.
            thread.start();

            return new BitmapRecycler(thread);
        }
    }
}
