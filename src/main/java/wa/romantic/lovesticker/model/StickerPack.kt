/*
 * Lets a StickerPack cross between screens as a Parcel. writeToParcel lays the fields down in a
 * fixed order, and CREATOR reads them back in that same order, including totalSize, which sits
 * outside the constructor.
 */
package wa.romantic.lovesticker.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A sticker pack of the catalogue. identifier names its folder filesDir/stickers_asset/<identifier>/
 * and its id for WhatsApp; trayImageFile and the stickers' imageFile are URLs until saved.
 */
data class StickerPack(
    var key: String? = null,
    var androidPlayStoreLink: String? = null,
    var iosAppStoreLink: String? = null,
    var publisherEmail: String? = null,
    var privacyPolicyWebsite: String? = null,
    var licenseAgreementWebsite: String? = null,
    var categoryKey: String? = null,
    var identifier: Int = 0,
    var name: String = "",
    var publisher: String = "",
    var publisherWebsite: String? = null,
    var animatedStickerPack: Boolean = false,
    var stickers: List<Sticker> = emptyList(),
    var trayImageFile: String = ""
) : Parcelable {

    /** Bytes of the pack's files, set by whoever measured them. */
    var totalSize: Long = 0

    /**
     * This order is the format. createFromParcel reads each value in this sequence, so a field
     * added, removed or moved must change in both places, or every later field is read from the
     * wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(androidPlayStoreLink)
        parcel.writeString(iosAppStoreLink)
        parcel.writeString(publisherEmail)
        parcel.writeString(privacyPolicyWebsite)
        parcel.writeString(licenseAgreementWebsite)
        parcel.writeString(categoryKey)
        parcel.writeInt(identifier)
        parcel.writeString(name)
        parcel.writeString(publisher)
        parcel.writeString(publisherWebsite)
        // The Boolean goes as an Int, 1 for true and 0 for false, and is read back as true only
        // for 1.
        parcel.writeInt(if (animatedStickerPack) 1 else 0)
        // Each Sticker is written by its own writeToParcel and read back through Sticker.CREATOR.
        parcel.writeTypedList(stickers)
        parcel.writeString(trayImageFile)
        parcel.writeLong(totalSize)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerPack> {
        /**
         * Nullable strings are read as they are. name, publisher and trayImageFile turn a null
         * into the empty string, and a null sticker list becomes an empty one. totalSize is set
         * after construction because it is no constructor parameter, and it is read last because
         * it is written last.
         */
        override fun createFromParcel(parcel: Parcel) = StickerPack(
            key = parcel.readString(),
            androidPlayStoreLink = parcel.readString(),
            iosAppStoreLink = parcel.readString(),
            publisherEmail = parcel.readString(),
            privacyPolicyWebsite = parcel.readString(),
            licenseAgreementWebsite = parcel.readString(),
            categoryKey = parcel.readString(),
            identifier = parcel.readInt(),
            name = parcel.readString() ?: "",
            publisher = parcel.readString() ?: "",
            publisherWebsite = parcel.readString(),
            animatedStickerPack = parcel.readInt() == 1,
            stickers = parcel.createTypedArrayList(Sticker.CREATOR) ?: emptyList(),
            trayImageFile = parcel.readString() ?: ""
        ).apply { totalSize = parcel.readLong() }

        override fun newArray(size: Int): Array<StickerPack?> = arrayOfNulls(size)
    }
}
