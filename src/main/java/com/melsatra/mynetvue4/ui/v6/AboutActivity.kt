/*
 * Shows the About screen with the app version, optional native media library details and a link to
 * the user terms. Dependencies are injected through the app component, then onCreate binds the
 * layout and fills the version view in one pass. The FFmpeg build time, FFmpeg version and library
 * version are appended only while the UI debug preference is on, and the final text is logged.
 */
package com.melsatra.mynetvue4.ui.v6

import android.os.Bundle
import com.arthenica.mobileffmpeg.FFmpeg
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.databinding.V6ActivityAboutBinding
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils

class AboutActivity : BaseActivity() {
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView<V6ActivityAboutBinding>(R.layout.v6_activity_about) {
            // Base text has the form name(code), for example 1.2.3(45); the debug lines follow it,
            // each on its own new line.
            appVersion.text = StringBuilder(
                "${AndroidUtils.getAppVersionName(this@AboutActivity)}(${
                    AndroidUtils.getAppVersionCode(
                        this@AboutActivity
                    )
                })"
            ).also {
                // The preference is read each time the activity is created, so changing it shows
                // up on the next creation of this screen.
                if (PreferencesUtils.isAppUIDebugEnabled(this@AboutActivity)) {
                    it.append("\nso.build:").append(FFmpeg.getBuildTime())
                    it.append("\nffmpeg:").append(FFmpeg.getFFmpegVersion())
                    it.append("\nso:").append(FFmpeg.getVersion())
                }
                LOG.info("appVer:$it")
            }.toString()

            // Tapping the terms entry opens UserTermsActivity from this activity's context.
            userTerms.onClicked {
                UserTermsActivity.start(this@AboutActivity)
            }
        }
    }
}
