/*
 * Declares what a player needs from its display surface: accepting each decoded Bitmap with its
 * source frame, reporting the shown image and display times, resizing, saving thumbnails, taking
 * video parameters, reporting the renderer type, wiring PTZ and gesture control, and release.
 */
package com.melsatra.client.player;

import android.graphics.Bitmap;

import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.glutils.RendererType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

public interface INvVideoView {
    void videoFrameUpdate(Bitmap bitmap, NvCameraMediaFrame mediaFrame);
    Bitmap getVideoImage();
    long   getDisplayTimestamp();
    long   getDisplayTimeMills();
    void resetVideoSize(int width, int height);
    void saveThumb(Bitmap thumb);
    void resetStartTime(int timeZoneOffset, ENvCameraTaskType taskType);
    void setParamVideo(NvCameraChannelParamVideo paramVideo);
    void release();
    RendererType getRendererType();
    void setCanPTZ(boolean canPtz);
    void setMotionEventController(MotionEventHandler.MotionEventController controller);

    public void resizeView(int width, int height, boolean wantFullScreen);
}
