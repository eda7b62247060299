/*
 * Binds the preview stickers of a pack row: each cell starts its shimmer, loads the sticker image
 * into ivSticker with Glide, and hides the shimmer when the image is ready. Every cell's tap calls
 * the same onItemClick without saying which sticker was tapped.
 */
package wa.romantic.lovesticker.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import wa.romantic.lovesticker.databinding.ItemStickerMainBinding
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.beGone

/**
 * The horizontal sticker preview of a pack row in PackAdapter. Each sticker shows a shimmer until
 * its image is loaded; a tap on any sticker calls onItemClick.
 */
class StickerAdapterThreeItem(
    private val stickers: List<Sticker>,
    stickerPacks: List<StickerPack>,
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<StickerAdapterThreeItem.StickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ItemStickerMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(stickers[position])
    }

    override fun getItemCount(): Int = stickers.size

    inner class StickerViewHolder(private val binding: ItemStickerMainBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sticker: Sticker) {
            binding.ivSticker1.startShimmer()
            Glide.with(itemView.context)
                .load(sticker.imageFile)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load leaves the shimmer running; returning false hands the
                        // failure on to Glide's own handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The image replaces the placeholder shimmer.
                        binding.ivSticker1.stopShimmer()
                        binding.ivSticker1.beGone()
                        return false
                    }
                })
                .into(binding.ivSticker)
            // The callback has no arguments, so the caller learns only that the preview was
            // tapped.
            itemView.setOnClickListener { onItemClick() }
        }
    }
}
