/*
 * Builds OkHttp clients with shared defaults and uses them to fetch remote images and save them as
 * bitmaps to local paths. A client comes from createOkhttpClient, whose timeouts pass through
 * getValidTimeoutMills and which carries the interceptor from NvManagers when one exists. That
 * client is then handed to syncDownloadImage, which blocks the calling thread, or to
 * asyncDownloadImage, which returns at once. Both download paths skip with a warning when the
 * client is null, and both decode and save only when the HTTP status is successful.
 */
package com.melsatra.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melsatra.client.api.NvManagers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OkhttpUtils {

    public static final Logger LOG = LoggerFactory.getLogger(OkhttpUtils.class.getSimpleName());

    /**
     * Used for every timeout that is too small or not given; 15000 ms is 15 seconds.
     */
    private static final long DEFAULT_TIMEOUT_MILLS = 15000;

    private OkhttpUtils() {

    }

    /**
     * Blocks until the whole image is downloaded, decoded and saved; network and body-read
     * failures reach the caller as IOException.
     */
    public static void syncDownloadImage(OkHttpClient client,String remoteImageUrl, String localImagePath) throws IOException {
        if(null == client) {
            LOG.warn("okhttp client is null,skip download");
            return;
        }

        Request request = new Request.Builder().get().url(remoteImageUrl).build();
        // The body is read or the response closed, so its connection is released back to the pool.
        Response response = client.newCall(request).execute();

        if(response.isSuccessful()){
            byte[] bytes = response.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            BitmapUtils.save(bitmap, localImagePath);
            LOG.info("sync download ad image done, file path :{}", localImagePath);
        }else {
            LOG.info("sync download ad image failed,file path :{}", localImagePath);
            response.close();
        }
    }

    public static void asyncDownloadImage(OkHttpClient client,String remoteImageUrl, final String localImagePath) {
        if(null == client) {
            LOG.warn("okhttp client is null,skip download");
            return;
        }

        Request request = new Request.Builder().get().url(remoteImageUrl).build();
        // The callbacks run on OkHttp's dispatcher threads, so decoding and saving happen off the
        // caller's thread, and failures are only printed.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    BitmapUtils.save(bitmap, localImagePath);
                    LOG.info("async download ad image done, file path :{}", localImagePath);
                } else {
                    LOG.info("async download ad image failed,file path :{}", localImagePath);
                    response.close();
                }
            }
        });
    }

    public static OkHttpClient createOkhttpClient(){
        return createOkhttpClient(DEFAULT_TIMEOUT_MILLS,DEFAULT_TIMEOUT_MILLS,DEFAULT_TIMEOUT_MILLS);
    }

    /**
     * Each timeout is validated on its own, so one small value does not change the other two.
     */
    public static OkHttpClient createOkhttpClient(long connectTimeoutMills,long readTimeoutMills,long writeTimeoutMills) {
        long readTimeout = getValidTimeoutMills(readTimeoutMills);
        long writeTimeout = getValidTimeoutMills(writeTimeoutMills);
        long connectTimeout = getValidTimeoutMills(connectTimeoutMills);

        OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(true).followSslRedirects(true)
                .retryOnConnectionFailure(true).cache(null).connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS);

        // A network interceptor sees each request as it is sent on the wire, including the
        // redirect follow-ups enabled above.
        Interceptor networkInterceptor = NvManagers.getNetworkInterceptor();
        if(null != networkInterceptor){
            builder.addNetworkInterceptor(networkInterceptor);
        }
        return builder.build();
    }

    private static long getValidTimeoutMills(long timeoutMills) {
        // Zero, negative and any value up to 1000 ms fall back to the default: 800 becomes 15000,
        // while 1001 is kept.
        if(timeoutMills <= 1000){
            return DEFAULT_TIMEOUT_MILLS;
        }

        return timeoutMills;
    }
}
