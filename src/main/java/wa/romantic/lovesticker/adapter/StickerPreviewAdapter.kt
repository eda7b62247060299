/*
 * Shows the stickers of one pack as a grid of square cells, each loaded with Glide from the pack's
 * asset URI, and opens a title-less popup with the full sticker when a cell is tapped.
 * onCreateViewHolder sizes and pads each inflated cell once, so binding only has to swap the image
 * and the click handler. getItemCount caps the number of cells by cellLimit only when that limit
 * is positive.
 */
package wa.romantic.lovesticker.adapter

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader
import wa.romantic.lovesticker.whatsappsticker.StickerPreviewViewHolder

class StickerPreviewAdapter(var contex: Context, var layoutInflater: LayoutInflater,
                            var errorResource: Int, var cellSize: Int,
                            var cellPadding: Int,
                            var stickerPack: StickerPack) : RecyclerView.Adapter<StickerPreviewViewHolder>() {
    /**
     * Zero or less means no cap. With 30 stickers and a limit of 12, getItemCount returns 12.
     */
    private var cellLimit: Int = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StickerPreviewViewHolder {
        val stickerPreviewViewHolder = StickerPreviewViewHolder(
            layoutInflater.inflate(
                R.layout.sticker_image,
                viewGroup,
                false
            )
        )
        // Width and height both take cellSize, so every cell is square. The padding sits inside
        // that square and shrinks the visible image.
        val layoutParams = stickerPreviewViewHolder.stickerPreviewView.layoutParams
        layoutParams.width = cellSize
        layoutParams.height = cellSize
        stickerPreviewViewHolder.stickerPreviewView.layoutParams = layoutParams
        stickerPreviewViewHolder.stickerPreviewView.setPadding(cellPadding, cellPadding, cellPadding, cellPadding)
        return stickerPreviewViewHolder
    }

    override fun onBindViewHolder(stickerPreviewViewHolder: StickerPreviewViewHolder, position: Int) {
        stickerPreviewViewHolder.stickerPreviewView.setImageResource(errorResource)
        // The URI comes from the pack identifier and the image file of the sticker at this adapter
        // position.
        Glide.with(contex).load(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(position).imageFile)).into(stickerPreviewViewHolder.stickerPreviewView)
        stickerPreviewViewHolder.stickerPreviewView.setOnClickListener {
            // The click builds the URI again from the position captured at bind time. The !!
            // throws if getStickerAssetUri returns null.
            val url = StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(position).imageFile)
            showDialog(contex, url!!)
        }
    }

    override fun getItemCount(): Int {
        val itemCount = stickerPack.stickers.size
        return if (cellLimit > 0) Math.min(itemCount, cellLimit) else itemCount
    }



    /**
     * Each call builds a new dialog with no title and a transparent window background, so only the
     * layout's own shape shows. A touch outside it dismisses it.
     */
    public fun showDialog(context: Context, imageUrl: Uri){


        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.show_dialog_layout)

        val window: Window? = dialog.getWindow()
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val stickerimage = dialog.findViewById<ImageView>(R.id.sticker)
        dialog.setCanceledOnTouchOutside(true)
        // The URI is set on the view directly, then Glide loads the same URI into the same view.
        stickerimage.setImageURI(imageUrl)
        Glide.with(contex).load(imageUrl).into(stickerimage)
        dialog.show()

    }

}
