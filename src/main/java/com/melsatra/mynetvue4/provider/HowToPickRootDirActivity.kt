/*
 * Opens the system folder picker (ACTION_OPEN_DOCUMENT_TREE) when first created, pointing it at a
 * start folder on Android O and later. Whatever the picker returns becomes this activity's result,
 * and the activity then finishes. A recreated activity does not send the request again; it waits
 * for the pending result.
 */
package com.melsatra.mynetvue4.provider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser

/**
 * Asked for by StorageHelper when the folder the user picked was not the storage root: it opens
 * the system folder picker again at the root's DCIM folder and hands the folder picked there back
 * as its own result.
 */
class HowToPickRootDirActivity : BaseActivity() {

    /**
     * Left empty: nothing is injected into this activity.
     */
    override fun onAppComponentBuilt(appComponent: AppComponent, extrasParser: ExtrasParser) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the picker is already open and its result still comes to
        // onActivityResult; sending the request again would open a second picker.
        if (savedInstanceState != null) {
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // Asks for read and write grants on the folder tree that is picked.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // EXTRA_INITIAL_URI exists only from API 26; older pickers open at their own default.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(INITIAL_URI))
        }
        try {
            startActivityForResult(intent, REQUEST_PICK_ROOT_DIR)
        } catch (e: Exception) {
            LOG.error("no folder picker: {}", e.message)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_ROOT_DIR) {
            // The picked folder's grant goes back with it, so the caller can keep it.
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val REQUEST_PICK_ROOT_DIR = 1
        private const val INITIAL_URI = "content://com.android.externalstorage.documents/tree/primary%3ADCIM"
    }
}
