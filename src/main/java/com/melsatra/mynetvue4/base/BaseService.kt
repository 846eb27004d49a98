/*
 * Base service that logs each lifecycle callback through an SLF4J logger, then defers to the
 * default Service behaviour.
 */
package com.melsatra.mynetvue4.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class BaseService : Service() {
  @JvmField
  protected val LOG: Logger = LoggerFactory.getLogger(javaClass.simpleName)

  override fun onCreate() {
    LOG.info("check")
    super.onCreate()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    LOG.info("intent:{}, flags:{}, startId:{}", intent, flags, startId)
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onBind(intent: Intent): IBinder? {
    LOG.info("intent:{}", intent)
    // Returning null refuses binding unless a subclass overrides onBind.
    return null
  }

  override fun onRebind(intent: Intent) {
    LOG.info("intent:{}", intent)
    super.onRebind(intent)
  }

  override fun onUnbind(intent: Intent): Boolean {
    LOG.info("intent:{}", intent)
    return super.onUnbind(intent)
  }

  override fun onLowMemory() {
    LOG.info("check")
    super.onLowMemory()
  }

  override fun onTrimMemory(level: Int) {
    LOG.info("level:{}", level)
    super.onTrimMemory(level)
  }

  override fun onDestroy() {
    LOG.info("check")
    super.onDestroy()
  }
}
