/*
 * Describes one page of a setup flow: its dialogs, buttons, media, guide, branch, sound and status
 * settings, title and display flags. Parser fills it from a Bundle and recurses into each nested
 * Parser field, running that child's own update, so this page's update has nothing left to do. The
 * whole tree is passed as a Parcelable, with nested objects written through writeParcelable, and
 * path is set afterward through withPath rather than from configuration.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.ParcelUtils
import com.melsatra.client.ui.device.add.config.product.Product

class PageConfig(): Parser() {

    /**
     * Filled from a Bundle whose entries are keyed "0", "1" and so on in list order, each parsed
     * into a Dialog.
     */
    @FlowProperty(name = "dialogs", type = PropertyType.BUNDLE)
    var dialogs: List<Dialog>? = null

    @FlowProperty(name = "buttonParams", type = PropertyType.BUNDLE)
    var buttons: ButtonParams? = null

    @FlowProperty(name = "mediaParams", type = PropertyType.BUNDLE)
    var media: MediaParams? = null

    @FlowProperty(name = "guideParams", type = PropertyType.BUNDLE)
    var guide: GuideParams? = null

    @FlowProperty(name = "branchParams", type = PropertyType.BUNDLE)
    var branch: BranchParams? = null

    @FlowProperty(name = "soundParams", type = PropertyType.BUNDLE)
    var sound: SoundParams? = null

    @FlowProperty(name = "statusParams", type = PropertyType.BUNDLE)
    var status: StatusParams? = null

    @JvmField
    @FlowProperty(name = "titleLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var title: String? = null

    /**
     * Not annotated, so Parser leaves it null; only withPath or a parcel sets it.
     */
    var path : String? = null
        private set

    @FlowProperty(name = "showInterruptAlert", type = PropertyType.BOOLEAN)
    var showInterruptAlert = false

    @FlowProperty(name = "titleCloseBtnHidden", type = PropertyType.BOOLEAN)
    var isTitleCloseBtnHidden = false

    @FlowProperty(name = "disableShowCaseCover", type = PropertyType.BOOLEAN)
    var disableShowCaseCover = false

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    override fun describeContents() = 0

    /**
     * The order must match readFromParcel one to one, since a single shift misreads every value
     * that follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeTypedList(dest, dialogs)
        dest.writeParcelable(buttons, flags)
        dest.writeParcelable(media, flags)
        dest.writeParcelable(guide, flags)
        dest.writeParcelable(branch, flags)
        dest.writeParcelable(sound, flags)
        dest.writeParcelable(status, flags)
        dest.writeString(title)
        dest.writeString(path)
        ParcelUtils.writeBoolean(dest, showInterruptAlert)
        ParcelUtils.writeBoolean(dest, isTitleCloseBtnHidden)
        ParcelUtils.writeBoolean(dest, disableShowCaseCover)
    }

    override fun readFromParcel(source: Parcel) {
        dialogs = ParcelUtils.readTypedList(source, dialogs, Dialog.CREATOR)
        buttons = source.readParcelable(ButtonParams::class.java.classLoader)
        media = source.readParcelable(MediaParams::class.java.classLoader)
        guide = source.readParcelable(GuideParams::class.java.classLoader)
        branch = source.readParcelable(BranchParams::class.java.classLoader)
        sound = source.readParcelable(SoundParams::class.java.classLoader)
        status = source.readParcelable(SoundParams::class.java.classLoader)
        title = source.readString()
        path = source.readString()
        showInterruptAlert = ParcelUtils.readBoolean(source)
        isTitleCloseBtnHidden = ParcelUtils.readBoolean(source)
        disableShowCaseCover = ParcelUtils.readBoolean(source)
    }

    override fun update(context: Context, product: Product) {}

    /**
     * Returns the same instance, so a caller can set the path inline on the parse result.
     */
    fun withPath(path: String?): PageConfig {
        this.path = path
        return this
    }

    /**
     * Java-style accessor returning the same flag as the property.
     */
    fun showInterruptAlert() = showInterruptAlert

    /**
     * A linear search that returns the first dialog whose name equals the argument; a null or
     * empty name, an empty list or no match gives null, and dialogs with empty names never match.
     */
    fun getDialog(name: String?): Dialog? {
        if (!name.isNullOrEmpty() && !dialogs.isNullOrEmpty()) {
            dialogs?.forEach {
                if (!it.name.isNullOrEmpty() && it.name == name) {
                    return it
                }
            }
        }
        return null
    }

    companion object CREATOR : Parcelable.Creator<PageConfig> {

        override fun createFromParcel(parcel: Parcel) = PageConfig(parcel)

        override fun newArray(size: Int): Array<PageConfig?> = arrayOfNulls(size)
    }
}
