/*
 * Mixes categories and native ad rows in one adapter. The positions listed in adPositions are ad
 * slots, and every other position maps to a category index by subtracting the ad slots before it.
 * One ad is requested per slot at construction; when it arrives it is stored under its slot and
 * that slot is rebound, and until then the slot shows a shimmer. setData replaces the categories
 * and redraws every row, but the ads already stored stay in nativeAdsMap.
 */
package wa.romantic.lovesticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApNativeAd
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.databinding.ItemAdLayoutNewBinding
import wa.romantic.lovesticker.databinding.ItemCategoryBinding
import wa.romantic.lovesticker.model.CategoryWithTranslations
import wa.romantic.lovesticker.util.beGone

/**
 * MainActivity's category grid. With remoteValue set, native ad rows sit at adPositions among the
 * categories; MainActivity lets those rows span both columns (isAdPosition).
 */
class CatageroyAdapter(
    private val activity: AppCompatActivity,
    remoteValue: Boolean,
    private val onItemClick: (CategoryWithTranslations, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view types that onCreateViewHolder uses to choose between a category row and an ad row.
     */
    private val VIEW_TYPE_DATA = 1
    private val VIEW_TYPE_AD = 2

    private val categories = mutableListOf<CategoryWithTranslations>()

    /**
     * Adapter positions of the ad rows: after the first grid row of two categories, and after
     * three more rows. No ad rows when remoteValue is false.
     */
    private val adPositions = if (remoteValue) listOf(2, 9) else emptyList()

    /** Keyed by the adapter position of the ad slot. */
    private val nativeAdsMap = mutableMapOf<Int, ApNativeAd>()

    init {
        // Runs once, before any data is set; setData never asks for new ads.
        adPositions.forEach { loadNativeAdForPosition(it) }
    }

    fun setData(newCategories: List<CategoryWithTranslations>) {
        categories.clear()
        categories.addAll(newCategories)
        notifyDataSetChanged()
    }

    fun isAdPosition(position: Int): Boolean = position in adPositions

    override fun getItemViewType(position: Int): Int =
        if (isAdPosition(position)) VIEW_TYPE_AD else VIEW_TYPE_DATA

    /** An ad row counts only once the categories reach its position, so none trails a short list. */
    override fun getItemCount(): Int {
        // The slots must be in ascending order, because each counted slot raises the count. With 5
        // categories, slot 2 counts (6 rows) but slot 9 does not. With 8 categories, slot 2 gives
        // 9 and slot 9 ≤ 9 gives 10, so the ad is the last row. With 0 categories there are no
        // rows.
        var count = categories.size
        adPositions.forEach { if (it <= count) count++ }
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_AD) {
            NativeAdViewHolder(ItemAdLayoutNewBinding.inflate(inflater, parent, false))
        } else {
            CategoryViewHolder(ItemCategoryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // Example with slots 2 and 9: position 5 is category 4, and position 10 is
                // category 8. getOrNull skips a position that has no category.
                val actualPosition = getActualPosition(position)
                categories.getOrNull(actualPosition)?.let { holder.bind(it, actualPosition) }
            }
            is NativeAdViewHolder -> holder.bindAd(position)
        }
    }

    /** Adapter position to category index: the ad rows before it are subtracted. */
    private fun getActualPosition(position: Int): Int =
        position - adPositions.count { it < position }

    private fun loadNativeAdForPosition(position: Int) {
        VioAdmob.getInstance().loadNativeAdResultCallback(
            activity,
            activity.getString(R.string.Home_Native),
            R.layout.custom_admob_native_layout_1_new,
            object : VioAdmobCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    // The slot's position was captured when the request was made, so the ad lands
                    // in the same map key that bindAd reads.
                    nativeAdsMap[position] = nativeAd
                    notifyItemChanged(position)
                }
            }
        )
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CategoryWithTranslations, position: Int) {
            binding.stickerPackTitle.text = category.nameTrans
            binding.stickerPackSubtitle.text = category.subTitleTrans

            // The colour depends on the category index, not the adapter position, so ad rows do
            // not shift it. Shapes repeat every ten categories: index 12 gets shape_3.
            val backgroundResource = when (position % 10) {
                0 -> R.drawable.shape_1
                1 -> R.drawable.shape_2
                2 -> R.drawable.shape_3
                3 -> R.drawable.shape_4
                4 -> R.drawable.shape_5
                5 -> R.drawable.shape_6
                6 -> R.drawable.shape_7
                7 -> R.drawable.shape_8
                8 -> R.drawable.shape_9
                else -> R.drawable.shape_10
            }
            binding.bgLay.setBackgroundResource(backgroundResource)

            Glide.with(itemView.context)
                .load(category.imageUrl)
                .into(binding.userImg)

            // A tap on the row and a tap on the add button make the same callback, with the
            // translated name.
            itemView.setOnClickListener {
                onItemClick(category, category.nameTrans)
            }
            binding.addButtonOnList.setOnClickListener {
                onItemClick(category, category.nameTrans)
            }
        }
    }

    inner class NativeAdViewHolder(
        val binding: ItemAdLayoutNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The shimmer is looked up inside the inflated ad layout, which contains it.
         */
        private val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_container_native)

        fun bindAd(position: Int) {
            val nativeAd = nativeAdsMap[position]
            if (nativeAd != null) {
                VioAdmob.getInstance().populateNativeAdView(
                    activity,
                    nativeAd,
                    binding.adContainer,
                    shimmer
                )
            } else {
                // No ad for this slot yet: the container stays hidden and the shimmer runs until
                // onNativeAdLoaded rebinds the slot.
                binding.adContainer.beGone()
                shimmer.startShimmer()
            }
        }
    }
}
