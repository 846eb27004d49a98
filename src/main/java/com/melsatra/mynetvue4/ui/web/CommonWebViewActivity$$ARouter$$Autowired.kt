/*
 * Injects routing extras into a CommonWebViewActivity: inject casts the target, then copies its
 * intent's title and URL strings and its editable flag into the activity's public fields.
 */
package com.melsatra.mynetvue4.ui.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the intent extras into the activity's fields; found by ARouter through its class name.
class `CommonWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails when target is null or of any other type.
        val substitute = target as CommonWebViewActivity
        substitute.title = substitute.intent.getStringExtra("extra_title")
        substitute.url = substitute.intent.getStringExtra("extra_url")
        // The current field value is the default, so a missing extra leaves editable false.
        substitute.editable = substitute.intent.getBooleanExtra("extra_any_bool", substitute.editable)
    }
}
