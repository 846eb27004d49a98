/*
 * Shares photos and videos to Facebook through the Facebook SDK's ShareDialog, which is shown from
 * the given Activity. Path-based overloads turn a file path into a file Uri. The Uri-based share
 * methods log the Uri before building SharePhoto or ShareVideo content.
 */
package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.melsatra.client.utils.AndroidUtils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacebookSharingUtils {
    private static final Logger LOG = LoggerFactory.getLogger(FacebookSharingUtils.class.getSimpleName());

    public static boolean isFacebookAppInstalled(Context context) {
        // Checks whether the Facebook app is installed by looking up its Android package name.
        return AndroidUtils.isPackageInstalled(context, "com.facebook.katana");
    }

    @Deprecated
    public static void shareImage(Activity activity, String path) {
        LOG.debug("path: {}", path);
        shareImage(activity, Uri.fromFile(new File(path)));
    }

    public static void shareImage(Activity activity, Uri uri) {
        LOG.debug("uri: {}", uri.toString());

        // The Uri is set as the image URL, so both content and file Uris reach the dialog as a
        // link to the image.
        SharePhoto photo = new SharePhoto.Builder().setImageUrl(uri).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareDialog dialog = new ShareDialog(activity);
        // AUTOMATIC mode leaves the ShareDialog to choose between the native app and a web flow.
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    public static void shareVideo(Activity activity, Bitmap thumbnail, Uri uri) {
        LOG.debug("uri: {}", uri.toString());

        ShareVideo video = new ShareVideo.Builder().setLocalUrl(uri).build();
        // The thumbnail is optional; when it is null, the content is built with no preview photo.
        SharePhoto photo = null == thumbnail ? null : new SharePhoto.Builder().setBitmap(thumbnail).build();
        ShareVideoContent content = new ShareVideoContent.Builder().setPreviewPhoto(photo).setVideo(video).build();

        ShareDialog dialog = new ShareDialog(activity);
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    public static void shareVideo(Activity activity, Bitmap thumbnail, String path) {
        // Does the same as the Uri overload, minus the log line, after converting the path to a
        // file Uri.
        ShareVideo video = new ShareVideo.Builder().setLocalUrl(Uri.fromFile(new File(path))).build();
        SharePhoto photo = null == thumbnail ? null : new SharePhoto.Builder().setBitmap(thumbnail).build();
        ShareVideoContent content = new ShareVideoContent.Builder().setPreviewPhoto(photo).setVideo(video).build();

        ShareDialog dialog = new ShareDialog(activity);
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

}
