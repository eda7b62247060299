/*
 * Binds each cell by showing the shimmer overlay ivSticker1 and loading the sticker's imageFile
 * into ivSticker with Glide. The request listener hides the overlay once the image is ready and
 * only stops it when the load fails. Taps pass the sticker to the listener whether or not its
 * image has loaded.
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
import wa.romantic.lovesticker.databinding.ItemStickerDetailBinding
import wa.romantic.lovesticker.interfaces.OnStickerClickListener
import wa.romantic.lovesticker.model.Sticker
import wa.romantic.lovesticker.util.beGone
import wa.romantic.lovesticker.util.beVisible

/**
 * The sticker grid of a pack: each cell shows its shimmer until the image arrives, and a tap
 * hands the sticker to the listener.
 */
class StickerAdapter(
    private val stickers: List<Sticker>,
    private val listener: OnStickerClickListener
) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ItemStickerDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(stickers[position])
    }

    override fun getItemCount(): Int = stickers.size

    inner class StickerViewHolder(private val binding: ItemStickerDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sticker: Sticker) {
            // Made visible on every bind, because a recycled holder may have hidden it after an
            // earlier successful load.
            binding.ivSticker1.beVisible()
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
                        // A failed load stops the animation but keeps the overlay showing where
                        // the image would be.
                        binding.ivSticker1.stopShimmer()
                        // Returning false lets Glide carry on with its own handling of the
                        // failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivSticker1.stopShimmer()
                        binding.ivSticker1.beGone()
                        // Returning false lets Glide still set the image into ivSticker.
                        return false
                    }
                })
                .into(binding.ivSticker)

            itemView.setOnClickListener {
                listener.onStickerClick(sticker)
            }
        }
    }
}
