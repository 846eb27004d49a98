/*
 * Downloads image files from an Amazon storage bucket to a local path on one background thread,
 * and reports the result to every listener waiting on the same image. getBitmap returns the local
 * file at once if it exists. Otherwise it registers the caller's listener in a map shared under
 * `lock`, keyed by topic id plus the MD5 of the object key, and only the first registration for a
 * key queues a download. When the download ends, the worker calls either onLoaderDone or
 * onLoaderError on each listener for that key and then removes the key, so a later request
 * downloads again.
 */
package com.melsatra.mynetvue4.view.loadImage;

import android.util.Log;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LoadHelper {

  public static final String FOLDER_THUMB = "thumb";
  public static final String FOLDER_IMAGE = "image";

  /**
   * Created lazily by getInstance and reused by every later call.
   */
  public static LoadHelper IMAGE_lOADER;

  /**
   * Guards the `loader` map, which is touched from callers' threads and from the download thread.
   */
  private final Object lock = new Object();

  /**
   * A single worker, so queued downloads run one at a time in the order they were submitted.
   */
  private final Executor pool = Executors.newFixedThreadPool(1);

  /**
   * Maps a cache key to the listeners waiting for it; a key is present only while its download is
   * queued or running.
   */
  private final Map<String, List<LoaderProgress>> loader = new HashMap<String, List<LoaderProgress>>();

  /**
   * Volatile because it is written on the caller's thread and read inside the worker task.
   */
  private volatile boolean stop;

  public static LoadHelper getInstance(){
    if (null == IMAGE_lOADER) {
      IMAGE_lOADER = new LoadHelper();
    }
    return IMAGE_lOADER;
  }
  /**
   * 停止图片加载
   */
  public void stop(){
    // A task that runs while this flag is false removes its key's listeners without calling them
    // back; loaderImage sets the flag back to true on the next download.
    stop = false;
  }

  /**
   * 获取缓存的key，记录进度的界面保存在一个map 中
   */
  public static String getCacheKey(String remoteUrl, String fileKey) {
    // The two parts are joined with no separator, with fileKey first; for example, topic "12" and
    // hash "ab" give "12ab".
    return new StringBuilder().append(fileKey).append(remoteUrl).toString();
  }

  /**
   * @param filePath 本地文件路径
   * @param loader 加载回调
   * @return 如果本地已经有图片，直接返回文件,否则返回空并开始下载
   */
  public File getBitmap(final String filePath, final AmazonClientManager clientManager, final String bucket, final String objectKey, LoaderProgress loader, String topicId, long timeSpamp) {
    // An empty or null path returns null without registering the listener or starting a download.
    if (null == filePath || filePath.length() == 0) {
      return null;
    }
    // The key comes from the object key and topic, not from filePath, so two paths for the same
    // object and topic share one download.
    final String cacheKey = getCacheKey(MD5Utils.getMD5(objectKey), topicId);
    File file = getLocalFile(filePath);
    if (file != null) {
      return file;
    } else {
      // addListener returns false only for the first caller on this key, so later callers wait on
      // the download already queued.
      if (!addListener(cacheKey, loader)) {
        loaderImage(filePath,clientManager, bucket, objectKey, topicId, timeSpamp);
      }
    }
    return null;
  }


  /**
   * 加载本地文件是否存在
   * @param filePath
   * @return
   */
  private File getLocalFile(String filePath) {
    File file = new File(filePath);
    return file.exists() ? file : null;
  }

  /**
   * A null listener throws before the map is touched. Adding the same listener again is ignored,
   * so onStart fires once per listener, on the caller's thread while the lock is held.
   */
  private boolean addListener(String cacheKey, LoaderProgress loader){
    boolean isLoaded = true;
    if (null == loader) {
      throw new RuntimeException("Please set Asynchronous image loading listening LoaderProgess");
    }
    synchronized (lock) {
      List<LoaderProgress> list = this.loader.get(cacheKey);
      if (null == list) {
        isLoaded = false;
        list = new ArrayList<LoaderProgress>();
        this.loader.put(cacheKey, list);
      }

      if (!list.contains(loader)) {
        list.add(loader);

        loader.onStart(cacheKey);
      }
    }
    return isLoaded;
  }


  private void loaderImage(final String filePath, final AmazonClientManager clientManager, final String bucket, final String objectKey, final String topicId, final long timeSpamp) {
    // Set before submitting, so this task sees true unless stop() runs before the task starts.
    stop = true;
    pool.execute(new Runnable() {
      @Override
      public void run() {
        if(!stop){
          synchronized (lock) {
            LoadHelper.this.loader.remove(getCacheKey(MD5Utils.getMD5(objectKey), topicId));
          }
          return ;
        }

        // Same key as getBitmap built, so the callbacks reach the listeners registered there.
        String cacheKey = getCacheKey(MD5Utils.getMD5(objectKey), topicId);

        try {
          File f = new File(filePath);
          // A bare file name has no parent, so getParentFile returns null; the exception that
          // follows is caught below and reported as an error.
          if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
          }

        boolean downloadOk = clientManager.downloadAwsFile(bucket, objectKey, f);
          if (downloadOk) {
            if (f.exists()) {
              onLoaderDone(cacheKey, f);
            }
          } else {
            // A false result is reported with an empty message.
            onLoaderError(cacheKey, "");
          }

        }catch (Exception e){
          // Any exception, including one thrown from a listener in onLoaderDone, is reported with
          // its message, which can be null.
          onLoaderError(cacheKey, e.getMessage());
        }
      }
    });
  }

  /**
   *  定义一个监听接口，处理异步加载
   *
   */
  public interface LoaderProgress {
    /**
     * <p>加载进度</p>
     */
    public void onProgress(String cacheKey, int progress);
    /**
     * <p>加载完成时回显</p>
     */
    public void onLoaderDone(String cacheKey, File imgFile);

    /**
     * 加载开始回调
     */
    public void onStart(String cacheKey);
    /**
     * <p>加载失败</p>
     */
    public void onLoaderError(String cacheKey, String errorMessage);
  }

  /**
   * Listeners are called on the worker thread while the lock is held. Removing the key afterwards
   * lets the next getBitmap for this image start a new download.
   */
  private void onLoaderError(String cacheKey, String errorMessage) {

    synchronized (lock) {
      List<LoaderProgress> list = this.loader.get(cacheKey);
      if (null != list) {
        for (LoaderProgress loader : list) {
          loader.onLoaderError(cacheKey, errorMessage);
        }
      }
      this.loader.remove(cacheKey);
    }
  }


  private void onLoaderDone(String cacheKey, File bitmap) {
    synchronized (lock) {
      List<LoaderProgress> list = this.loader.get(cacheKey);
      // The size is only logged; a missing list still removes the key below.
      int size = null != list ? list.size() : 0;
      Log.v("ImageLoader", "s:"+size+"url load done:"+cacheKey);
      if (null != list) {
        for (LoaderProgress loader : list) {
          loader.onLoaderDone(cacheKey, bitmap);
        }
      }
      this.loader.remove(cacheKey);
    }
  }
}
