/*
 * Lists sticker packs mixed with ad slots in one RecyclerView, and picks each row's layout from
 * the runtime class of the matching entry in stickerPacks. Pack rows show the name, a formatted
 * total size and a thumbnail for every sticker. Tapping the row or its thumbnails passes a
 * callback to Applovin_Interstitial's loadintertialads, and that callback starts
 * IndividualStickerPackDetails with the pack as a Parcelable extra. Ad rows hold a MaxAdView that
 * loads when the entry is a non-null UnifiedAd. updatelist replaces the list contents in place,
 * and updateItem attaches a NativeAd to one ad entry.
 */
package wa.romantic.lovesticker.adapter

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.activities.IndividualStickerPackDetails
import wa.romantic.lovesticker.appextras.Applovin_Interstitial
import wa.romantic.lovesticker.appextras.UnifiedAd
import wa.romantic.lovesticker.whatsappsticker.StickerPack
import wa.romantic.lovesticker.whatsappsticker.StickerPackListItemViewHolder
import wa.romantic.lovesticker.whatsappsticker.StickerPackLoader

class StickerListAdapter(
    var stickerPacks: ArrayList<Any>,
    var mActivity: Activity
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // WHATSAPP_ITEM gets the pack layout. AD_ITEM and any other value, including the 0 that
        // getItemViewType returns for unknown entries, get the ad layout.
        if (viewType == WHATSAPP_ITEM) {
            val layoutInflater = LayoutInflater.from(parent.context)
            return StickerPackListItemViewHolder(
                layoutInflater.inflate(
                    R.layout.sticker_packs_list_item,
                    parent,
                    false
                )
            )
        } else if (viewType == AD_ITEM) {
            val layoutInflater = LayoutInflater.from(parent.context)
            return AdViewHolder(layoutInflater.inflate(R.layout.show_native_add_adapter, parent, false))
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        return AdViewHolder(layoutInflater.inflate(R.layout.show_native_add_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed again from the entry, so the holder casts below depend on
        // onCreateViewHolder using the same mapping.
        val viewtype = getItemViewType(position)
        if (viewtype == WHATSAPP_ITEM) {
            val stickerPackListItemViewHolder = holder as StickerPackListItemViewHolder
            val stickerPack = stickerPacks[position] as StickerPack
            val context = stickerPackListItemViewHolder.titleView.context
            val updatefilsize = stickerPackListItemViewHolder.filesizeView
            // totalSize is in bytes. formatShortFileSize turns it into a short size string for the
            // context's locale.
            updatefilsize.text = Formatter.formatShortFileSize(context, stickerPack.totalSize)
            stickerPackListItemViewHolder.titleView.text = stickerPack.name
            // The entry is read again when the row is clicked, using the position captured at bind
            // time.
            stickerPackListItemViewHolder.container.setOnClickListener {
                openStickerPack(
                    stickerPacks[position] as StickerPack,
                    it
                )
            }
            // A recycled holder still holds the thumbnails of the pack it showed before. Without
            // this clear, each bind would append more.
            stickerPackListItemViewHolder.imageRowView.removeAllViews()
            val max: Int = stickerPack.stickers.size
            // One thumbnail is added per sticker with no cap, so a pack of 30 stickers inflates 30
            // image views into the row.
            for (index in 0 until max) {
                val imageView: ImageView = LayoutInflater.from(context).inflate(
                    R.layout.sticker_pack_list_item_image,
                    stickerPackListItemViewHolder.imageRowView,
                    false
                ) as ImageView
                Glide.with(context).load(
                    StickerPackLoader.getStickerAssetUri(
                        stickerPack.identifier,
                        stickerPack.stickers[index].imageFileName
                    )
                ).into(imageView)
                val layoutParams: LinearLayout.LayoutParams =
                    imageView.layoutParams as LinearLayout.LayoutParams
                imageView.layoutParams = layoutParams
                stickerPackListItemViewHolder.imageRowView.addView(imageView)
            }
            stickerPackListItemViewHolder.imageRowView.setOnClickListener {
                openStickerPack(
                    stickerPacks[position] as StickerPack,
                    it
                )
            }
        } else {
            val adViewHolder = holder as AdViewHolder
            // The cast allows a null entry, which skips loading. The !! below throws if the ad
            // layout has no max_mrec_adView.
            val nativeAd = stickerPacks[position] as UnifiedAd?
            if (nativeAd != null) {
                val max = adViewHolder.applovin_mrec
                max!!.loadAd()
            }
        }
    }

    override fun getItemCount(): Int = stickerPacks.size
    /**
     * StickerPack maps to 1 and UnifiedAd to 2. Anything else maps to 0, which onCreateViewHolder
     * also treats as an ad row.
     */
    override fun getItemViewType(position: Int): Int {
        if (stickerPacks[position] is StickerPack) {
            return WHATSAPP_ITEM
        } else if (stickerPacks[position] is UnifiedAd) {
            return AD_ITEM
        }
        return 0
    }

    /**
     * A null pack is passed through as a null extra. The intent is started from the clicked view's
     * context, not from mActivity.
     */
    fun openStickerPack(stickerPack: StickerPack?, view: View) {
        Applovin_Interstitial.getInstance().loadintertialads(mActivity) {
            val intent =
                Intent(view.context, IndividualStickerPackDetails::class.java)
            intent.putExtra("show_up_button", true)
            intent.putExtra("sticker_pack", stickerPack as Parcelable?)
            view.context.startActivity(intent)
        }
    }

    /**
     * This mutates the ArrayList the adapter was built with, so the caller sees the change too.
     * Passing stickerPacks itself leaves the list empty, because clear runs first. Every row is
     * then rebound.
     */
    fun updatelist(albumslist: List<Any>) {
        stickerPacks.clear()
        stickerPacks.addAll(albumslist)
        notifyDataSetChanged()
    }

    /**
     * The entry at position must be a UnifiedAd, or the cast throws. Only that row is rebound.
     */
    fun updateItem(nativead: NativeAd, position: Int) {
        val listbean: UnifiedAd = stickerPacks[position] as UnifiedAd
        listbean.nativeAd = nativead
        listbean.isloadedAdd = true
        notifyItemChanged(position)
    }

    /**
     * applovin_mrec is looked up once per holder, and it is null if the inflated layout lacks the
     * view.
     */
    private inner class AdViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        var applovin_mrec: MaxAdView?

        init {
            applovin_mrec = itemView.findViewById(R.id.max_mrec_adView)
        }
    }

    /**
     * View-type constants, with 0 used as the fallback for entries of any other class.
     */
    companion object {
        val WHATSAPP_ITEM: Int = 1
        val AD_ITEM: Int = 2
        var interstitial_counter: Int = 0
    }

}
