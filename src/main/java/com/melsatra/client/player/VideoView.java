/*
 * A GLSurfaceView that shows camera video through a GLRendererWrapper and redraws on demand,
 * mainly when the renderer's display-refresh callback fires. setDevice builds cache file paths
 * from the device serial number for a thumbnail, a blurred thumbnail and a screenshot.
 * surfaceCreated loads the blurred image on a worker thread so the view shows something before
 * frames arrive. surfaceDestroyed rewrites that image from the current frame if saveThumb was
 * called since the last resume. Touches go to a MotionEventHandler, whose
 * SimpleMotionEventCallback hands gestures back to the renderer, and the size cached by resizeView
 * is shared by touch handling, double-tap scaling and screenshots.
 */
package com.melsatra.client.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.glutils.DisplayRefresher;
import com.melsatra.client.glutils.GLRendererWrapper;
import com.melsatra.client.glutils.LensPresets;
import com.melsatra.client.glutils.RendererType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.BitmapUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoView extends GLSurfaceView implements INvVideoView, DisplayRefresher.DisplayRefreshCallback,
        SnapshotProvider {
    private static final Logger LOG = LoggerFactory.getLogger(VideoView.class.getSimpleName());

    /**
     * Requests an OpenGL ES 2.0 context; GLSurfaceView accepts this only before setRenderer is
     * called, which initialize respects.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 2;

    private NVLocalDeviceNode device;
    private ENvCameraTaskType taskType;
    /**
     * Created in the constructor before initialize runs, so every method can use it without a null
     * check.
     */
    private final GLRendererWrapper mRenderer;
    /**
     * Filled by setDevice from the serial number; an empty blur path makes the blur writes and the
     * surfaceCreated thumbnail load do nothing.
     */
    private String thumbPath, blurThumbPath, screenshotPath;
    private Runnable actionOnThumbLoaded;
    /**
     * thumbSize is the saved thumbnail's height; width and height start at 320x240 and change only
     * through resizeView.
     */
    private int thumbSize = 73, width = 320, height = 240;
    /**
     * isVideoFrameReady makes start and stop run once per transition; hasSaveThumbnail is set by
     * saveThumb(Bitmap) and cleared in onResume.
     */
    private boolean canPtz = true, isVideoFrameReady = false, isLandscape = true, hasSaveThumbnail = false;
    /**
     * Read on the thumbnail loader thread so a bitmap decoded after onPause is recycled instead of
     * shown.
     */
    private boolean isResumed = false;
    private MotionEventHandler mMotionEventHandler;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new GLRendererWrapper(context);
        initialize(context);
    }

    /**
     * setRenderMode must follow setRenderer, because GLSurfaceView only creates its render thread
     * in setRenderer.
     */
    private void initialize(Context context) {
        // Starts with the preset returned for a null id until setParamVideo supplies real lens
        // values.
        mRenderer.setLensParams(LensPresets.getLensById(null));
        mRenderer.setDisplayRefreshCallback(this);
        mMotionEventHandler = new MotionEventHandler(context, null);
        setEGLContextClientVersion(EGL_CONTEXT_CLIENT_VERSION);
        setRenderer(mRenderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setDevice(NVLocalDeviceNode device, ENvCameraTaskType taskType) {
        // A null device leaves the earlier device, paths and PTZ flag as they were.
        if (device == null) {
            LOG.warn("setup with null node!");
            return;
        }

        LOG.warn("device:{}, type:{}", StringUtils.check(device), taskType);
        this.taskType = taskType;
        final String serialNumber = device.getSerialNumber();
        this.device = device;

        final String mediaCacheDir = NVAppConfig.getThumbDir(getContext());
        final String thumbPath = VideoView.getPicturePath(mediaCacheDir, serialNumber);
        final String blurThumbPath = VideoView.getPictureBlurPath(mediaCacheDir, serialNumber);
        final String screenshotPath = VideoView.getPictureOriginPath(mediaCacheDir, serialNumber);
        final DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Screens of 240 dpi and up scale the thumbnail height by density, e.g. density 3.0 gives
        // 3.0 * 146 = 438 pixels; lower densities use a fixed 73.
        if (metrics.densityDpi >= 240) {
            setThumbSize((int) (metrics.density * 146));
        } else {
            setThumbSize(73);
        }

        setThumbPath(thumbPath);
        setBlurThumbPath(blurThumbPath);
        setScreenshotPath(screenshotPath);
        setCanPTZ(device.supportPTZ());
        mRenderer.setDeviceNode(device);
    }

    public void notifyDeviceUpdated() {
        mRenderer.notifyDeviceUpdated();
    }

    public boolean isSupport3D() {
        return mRenderer.isSupport3D();
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setBlurThumbPath(String path) {
        this.blurThumbPath = path;
    }

    public void setThumbSize(int size) {
        this.thumbSize = size;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public void setCruiseEnabled(boolean cruiseEnabled) {
        mRenderer.setCruiseEnabled(cruiseEnabled);
    }
    public boolean isCruiseEnabled() {
        return mRenderer.isCruiseEnabled();
    }

    @Override
    public RendererType getRendererType() {
        return mRenderer.getRendererType();
    }

    public void setMotionEventCallback(MotionEventHandler.MotionEventCallback cb) {
        mMotionEventHandler.setMotionEventCallback(cb);
    }

    /**
     * Holds the view weakly, so a callback kept by the gesture handler does not keep the view
     * alive; once it is collected, each forwarding method does nothing or returns false.
     */
    public abstract static class SimpleMotionEventCallback implements MotionEventHandler.MotionEventCallback {
        private final WeakReference<VideoView> reference;

        protected SimpleMotionEventCallback(VideoView v) {
            this.reference = new WeakReference<>(v);
        }

        @Override
        public boolean onNVBorder() {
            final VideoView v = reference.get();
            return v != null && v.mRenderer.onBorder();
        }

        @Override
        public void onNVTransByPointF(PointF delta) {
            final VideoView v = reference.get();
            if (v != null) v.mRenderer.transByPointF(delta);
        }

        @Override
        public void onNVScaleByFloat(float sf) {
            final VideoView v = reference.get();
            if (v != null) v.mRenderer.scaleByFloat(sf);
        }

        @Override
        public void onNVRotateByFloat(float sf) {
            final VideoView v = reference.get();
            if (v != null) v.mRenderer.rotateByFloat(sf);
        }

        @Override
        public boolean onNVSingleTapConfirmed(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onNVDoubleTap(MotionEvent ev) {
            final VideoView v = reference.get();
            LOG.debug("vv:{}", v);
            // Scales the tap to a fraction of the cached view size: a tap at (160, 120) on the
            // default 320x240 gives (0.5, 0.5). It returns true, consuming the tap, even when the
            // view is gone.
            if (v != null) v.mRenderer.onDoubleTap(ev.getX() / v.width, ev.getY() / v.height);
            return true;
        }

        @Override
        @Deprecated
        public void onNVLongPress(double x, double y) {
            final VideoView v = reference.get();
            if (v != null) {
                // The renderer converts the press point; a null result or one with fewer than two
                // values drops the press, otherwise the first two values go to onNVLongPressV2.
                double[] input = v.mRenderer.onLongPress(x, y);
                if (input == null || input.length < 2) return;
                this.onNVLongPressV2(input[0], input[1]);
            }
        }

        @Override
        public void onNVGestureBegin() {
            final VideoView v = reference.get();
            if (v != null) v.mRenderer.gestureBegin();
        }

        @Override
        public void onNVGestureEnd() {
            final VideoView v = reference.get();
            if (v != null) v.mRenderer.gestureEnd();
        }

        public abstract void onNVLongPressV2(double xRelaCent, double yRelaCent);
    }

    public void setTimestampObserver(TimestampObserver observer) {
        mRenderer.setTimestampObserver(observer);
    }

    public void performOnThumbLoaded(Runnable action) {
        this.actionOnThumbLoaded = action;
    }

    /**
     * Clears every callback and controller so outside objects are no longer called; it does not
     * stop the display refresher.
     */
    @Override
    public void release() {
        setTimestampObserver(null);
        setMotionEventCallback(null);
        setMotionEventController(null);
        setRenderModeChangedCallback(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LOG.info("glThread started");
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("glThread resumed");
        this.isResumed = true;
        // Resetting the flag means surfaceDestroyed writes a blurred image only if a thumbnail was
        // saved during this resumed period.
        this.hasSaveThumbnail = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LOG.info("glThread paused");
        this.isResumed = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LOG.info("glThread stopped");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The handler gets the cached width and height, not the measured view size, so resizeView
        // must be kept current for gestures to map correctly.
        if(mMotionEventHandler == null) {
            return super.onTouchEvent(event);
        } else return mMotionEventHandler.handleNVMotionEvent(this, event, width, height);
    }

    @Override
    public void onDisplayRefreshed() {
        // With RENDERMODE_WHEN_DIRTY, this requestRender call is what draws each refreshed frame.
        requestRender();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);

        LOG.info("loadThumbnail:{}, {}", taskType, blurThumbPath);
        // Resource 0 means no fallback, so a missing or unreadable blur file just leaves the
        // surface unpainted.
        loadThumbnail(blurThumbPath, 0);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.surfaceChanged(holder, format, width, height);
        LOG.info("resetBorders:{}, {}x{}", taskType, width, height);
        // Uses the surface's real size here; a later resizeView call replaces these borders with
        // the cached size.
        mMotionEventHandler.resetBorders(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);

        LOG.info("surfaceDestroyed: hasSaveThumbnail:{}, taskType:{}", hasSaveThumbnail, taskType);
        // Replay sessions never overwrite the blurred image; live sessions save the renderer's
        // current bitmap at quality 100 on a new thread, then notify the device so its observers
        // can reload the snapshot.
        if (hasSaveThumbnail && taskType != ENvCameraTaskType.REPLAY) {
            final Thread t = new Thread(() -> {
                if (!TextUtils.isEmpty(blurThumbPath)) {
                    BitmapUtils.saveBlur(getContext(), mRenderer.getCurrentBitmap(), blurThumbPath, 100);
                }
                // Reads the field once so the null check and the call see the same device.
                final NVLocalDeviceNode device = this.device;
                if (device == null) {
                    LOG.error("failed to update snapshot");
                } else {
                    device.notifyChanged();
                }
            }, "VideoView-destroy-" + System.currentTimeMillis());
            t.start();
        }
        // The renderer is told about the destroyed surface right after the save thread starts, not
        // after it finishes.
        mRenderer.onSurfaceDestroyed();
    }

    @Override
    public void videoFrameUpdate(Bitmap bitmap, NvCameraMediaFrame mediaFrame) {
        mRenderer.nextFrame(bitmap, mediaFrame);
    }

    @Override
    public long getDisplayTimeMills() {
        return mRenderer.getDisplayTimeMills();
    }

    @Override
    public long getDisplayTimestamp() {
        return mRenderer.getDisplayTimestamp();
    }

    @Override
    public void saveThumb(Bitmap bmp) {
        saveThumb(bmp, false);
        // Set only by this overload, so thumbnails saved through the two-argument form do not
        // trigger the save in surfaceDestroyed.
        hasSaveThumbnail = true;
    }

    public void saveThumb(Bitmap bmp, boolean saveABlurBitmap) {
        // A null bitmap writes none of the three files.
        if (bmp == null) {
            LOG.warn("bitmap null, blur:{}", saveABlurBitmap);
            return;
        }

        // video view thumb
        final int w = thumbSize * 4 / 3, h = thumbSize;
        BitmapUtils.save(bmp, thumbPath, w, h, true);

        // video view screen shot
        // The screenshot uses the last size given to resizeView, 320x240 until it is first called.
        BitmapUtils.save(bmp, screenshotPath, width, height, false);


        // The blur written here uses quality 80, while surfaceDestroyed uses 100.
        if (saveABlurBitmap && !TextUtils.isEmpty(blurThumbPath)) {
            BitmapUtils.saveBlur(this.getContext(), bmp, blurThumbPath, 80);
        }
    }

    @Override
    public Bitmap provideVideoSnapshot() {
        return getVideoImage();
    }
    @Override
    public Bitmap getVideoImage() {
        return mRenderer.getScreenShot();
    }

    @Override
    public void resetVideoSize(int width, int height) {
        mRenderer.resetVideoSize(width, height);
    }

    @Override
    public void resizeView(int width, int height, boolean isLandscape) {
        // Returns early when nothing changed, so repeated layout calls do not resize the renderer
        // or reset gesture borders.
        if (this.width == width && this.height == height && this.isLandscape == isLandscape)
            return;

        // cache values;
        this.width = width;
        this.height = height;
        this.isLandscape = isLandscape;

        mRenderer.resize(width, height, isLandscape);
        mMotionEventHandler.resetBorders(width, height);
    }

    @Override
    public void resetStartTime(int startTime, ENvCameraTaskType taskType) {
        mRenderer.resetStartTime(startTime);
    }


    public void loadThumbnail(final String path, final int thumbRes) {
        // && binds tighter than ||, so loading starts when the path is non-empty or when thumbRes
        // is a usable resource, meaning neither 0 nor -1.
        if (!TextUtils.isEmpty(path) || thumbRes != -1 && thumbRes != 0) {
            final Thread t = new Thread(() -> {
                try {
                    Bitmap bitmap = null;
                    final BitmapFactory.Options opts = new BitmapFactory.Options();
                    // RGB_565 stores two bytes per pixel instead of four for ARGB_8888, halving
                    // thumbnail memory at the cost of alpha.
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    if (BitmapUtils.isValidBitmap(path, false)) {
                        bitmap = BitmapFactory.decodeFile(path, opts);
                    }

                    // An unreadable file or a zero-sized decode falls back to the resource, and
                    // with no usable resource the load ends quietly.
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                        LOG.warn("bmp:{}, or w/h <= 0, load with imgRes:{}",
                                 bitmap == null ? "N" : "Y", thumbRes);
                        if (thumbRes == 0 || thumbRes == -1) return;

                        bitmap = BitmapFactory.decodeResource(getResources(), thumbRes, opts);
                        if (bitmap == null) {
                            LOG.warn("load bitmap from res failed!");
                            return;
                        }

                    }

                    // Checked after decoding, since the view may have paused while the file was
                    // read; the bitmap is recycled because nothing else holds it.
                    if (!isResumed) {
                        LOG.warn("skip bitmap loading after onPause called!");
                        bitmap.recycle();
                        return;
                    }

                    mRenderer.loadThumbnail(bitmap);
                    this.requestRender();
                    // Read once, then posted so the action runs on the UI thread rather than on
                    // this worker.
                    final Runnable action = this.actionOnThumbLoaded;
                    if (action != null) this.post(action);
                } catch (Exception e) {
                    LOG.warn(Throwables.getStackTraceAsString(e));
                }
            }, "VideoView-thumb-" + System.currentTimeMillis());
            t.start();
        } else LOG.warn("invalid: path:{}, res:{}", path, thumbRes);
    }

    /**
     * With directory "/cache" and serial "AB1" this gives "/cache/AB1.png"; the blur and
     * screenshot paths add "_blur" and "_ori" before ".png".
     */
    public static String getPicturePath(String mediaCacheDir, String serialNumber) {
        return String.format("%s/%s.png", mediaCacheDir, serialNumber);
    }

    public static String getPictureBlurPath(String mediaCacheDir, String serialNumber) {
        return String.format("%s/%s_blur.png", mediaCacheDir, serialNumber);
    }

    public static String getPictureOriginPath(String mediaCacheDir, String serialNumber) {
        return String.format("%s/%s_ori.png", mediaCacheDir, serialNumber);
    }

    @Override
    public void setCanPTZ(boolean can) {
        canPtz = can;
    }

    @Override
    public void setParamVideo(NvCameraChannelParamVideo video) {
        // A null parameter keeps the current lens preset; otherwise one is built from the
        // principal point and distortion fields of the video parameters.
        if (video != null) {
            LensPresets.LensPreset preset = new LensPresets.LensPreset(video.ppx, video.ppy, video.dx, video.dy);
            mRenderer.setLensParams(preset);
        }
    }

    public void switchRenderer(RendererType rendererType) {
        mRenderer.switchRenderer(rendererType);
    }

    public void setRenderModeChangedCallback(GLRendererWrapper.RenderModeChangedCallback cb) {
        mRenderer.setRenderModeChangedCallback(cb);
    }

    @Override
    public void setMotionEventController(MotionEventHandler.MotionEventController controller) {
        mMotionEventHandler.setMotionEventController(controller);
    }

    /**
     * Idempotent: the refresher starts only when frames were not already marked ready, and stop
     * works the same way in reverse.
     */
    public void start() {
        LOG.debug("isVideoFrameReady={}", isVideoFrameReady);
        if (!isVideoFrameReady){
            isVideoFrameReady = true;
            mRenderer.startDisplayRefresher();
        }
    }

    public void stop() {
        LOG.debug("isVideoFrameReady={}", isVideoFrameReady);
        if (isVideoFrameReady) {
            isVideoFrameReady = false;
            mRenderer.stopDisplayRefresher();
        }
    }

    /**
     * Pans programmatically through the same renderer call used for drag gestures.
     */
    public void transByPointF(float x, float y) {
        mRenderer.transByPointF(new PointF(x, y));
    }
}
