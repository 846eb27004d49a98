/*
 * Links the name screen's save and back actions to the rename request inherited from
 * BaseNameChangePresenter. validate enables saving, onSave copies the field text into the model
 * and either sends or closes, and updateNameSuccess writes the accepted name back to the node.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.text.TextUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.mynetvue4.base.BaseActivity

class DeviceNameChangePresenter(private val changeActivity: DeviceNameChangeActivity, mDeviceSettingManager: DeviceManager?, private val mModel: DeviceNameChangeModel) : BaseNameChangePresenter(changeActivity as BaseActivity, mDeviceSettingManager) {

    fun validate(newName: String?): Boolean {
        // Rejects a null new name or one equal to a non-empty old name; everything else is decided
        // by canSend.
        return if (!TextUtils.isEmpty(mModel.oldName)
                && (newName == null || mModel.oldName == newName)) {
            false
        } else canSend(newName)
    }

    fun onSave() {
        // Reads the text straight from the field instead of relying on the binding to have updated
        // mNewName.
        mModel.mNewName.set(changeActivity.mBinding.completeNameEt.text.toString())
        if (mModel.isDeviceNameChanged()) {
            sendRenameRequest()
        } else {
            changeActivity.finish()
        }
    }

    fun onBackBtnClick() {
        changeActivity.finish()
    }

    override fun updateNameSuccess() {
        if (null == mModel.mNode.get()) {
            changeActivity.finish()
            return
        }
        val node = mModel.mNode.get()
        if (node != null) {
            // Observers of the node see the new name through notifyChanged before the screen
            // closes.
            node.deviceName = mModel.mNewName.get()
            node.notifyChanged()
        }
        changeActivity.finish()
    }

    fun sendRenameRequest() {
        // The `!!` throws if the node is missing.
        sendRenameRequest(mModel.mNode.get()!!.webEndpoint, mModel.mNode.get()!!.deviceID, mModel.mNewName.get())
    }
}
