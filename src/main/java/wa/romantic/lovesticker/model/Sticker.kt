/*
 * Parcels a Sticker as its one string, so it can travel inside a StickerPack's typed list. A null
 * read back becomes the empty name.
 */
package wa.romantic.lovesticker.model

import android.os.Parcel
import android.os.Parcelable

/** One sticker of a pack: imageFile is its URL in the catalogue, or a file name in a saved pack. */
data class Sticker(val imageFile: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageFile)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel) =
            Sticker(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
