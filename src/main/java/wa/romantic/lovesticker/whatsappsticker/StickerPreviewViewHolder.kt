/*
 * Looks up the sticker_preview image once, when the holder is made, so binding a row needs no
 * further findViewById.
 */
package wa.romantic.lovesticker.whatsappsticker

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import wa.romantic.lovesticker.R

/** One cell of StickerPreviewAdapter: the sticker_image layout's image. */
class StickerPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val stickerPreviewView: ImageView = itemView.findViewById(R.id.sticker_preview)
}
