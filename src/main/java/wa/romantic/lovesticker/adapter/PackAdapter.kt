/*
 * Feeds a RecyclerView with sticker pack rows mixed with native ad rows at the fixed adapter
 * positions 1, 6 and 9, and shows shimmer placeholders while the pack list is empty.
 * getItemViewType picks the kind of each row, getItemCount reserves the ad slots the packs reach,
 * and getActualPosition turns an adapter position into a pack index by subtracting the ad slots
 * before it. When remoteValue is true, the constructor requests one ad per slot; each loaded ad is
 * stored under its adapter position and that row is redrawn. updateData replaces the packs in the
 * shared list and redraws every row, which moves the list from shimmer rows to pack and ad rows.
 * Pack rows take a title from string resources chosen by category name and pack index, and each
 * click handler reports the pack together with the title shown on screen.
 */
package wa.romantic.lovesticker.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.ads.VioAdmob
import com.ads.control.ads.VioAdmobCallback
import com.ads.control.ads.wrapper.ApNativeAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.databinding.ItemAdLayoutNewBinding
import wa.romantic.lovesticker.databinding.ItemShimmerSubCatBinding
import wa.romantic.lovesticker.databinding.ItemSubCategoryBinding
import wa.romantic.lovesticker.model.StickerPack
import wa.romantic.lovesticker.util.beGone

/**
 * stickerPacks is the caller's own mutable list, held by reference; every row lookup reads it and
 * updateData rewrites it. remoteValue controls both whether ads are requested and whether ad rows
 * show anything.
 */
class PackAdapter(
    private val activity: AppCompatActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val stickerPacks: MutableList<StickerPack>,
    private val categoryTitle: String,
    private val categoryName: String,
    private val remoteValue: Boolean,
    private val onItemClick: (StickerPack, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the row kinds that getItemViewType returns and onCreateViewHolder switches on.
     */
    private var VIEW_TYPE_LOADING = 0
    private val VIEW_TYPE_DATA = 1
    private val VIEW_TYPE_AD = 2 // ad type view

    /**
     * These are adapter positions, not pack indices: counting ads, position 1 comes after pack 0,
     * position 6 after pack 4 and position 9 after pack 6.
     */
    private val adPositions = listOf(1,6,9)

    /**
     * The map is keyed by the same adapter positions as adPositions, so bindAd and
     * notifyItemChanged can both use the position of the row itself.
     */
    private val nativeAdsMap = mutableMapOf<Int, ApNativeAd>() // stores ads at given positions

    /**
     * This is a per-slot request flag. It is true while a request is pending and is set back to
     * false only when an ad arrives.
     */
    private val adLoadingMap = mutableMapOf<Int, Boolean>()

    /**
     * Requests start here, at construction, once for each of the three slots. The flag in
     * loadNativeAdForPosition keeps a slot from being requested twice while its first request is
     * still pending.
     */
    init {
        if (remoteValue) {
            adPositions.forEach { loadNativeAdForPosition(it) } // preloads ads
        }
    }

    /**
     * An empty list makes every row a shimmer row, ad positions included, which matches the three
     * rows getItemCount returns in that case. Otherwise positions 1, 6 and 9 are ad rows whether
     * or not an ad has loaded, but getItemCount only counts a slot once the packs reach it.
     */
    override fun getItemViewType(position: Int): Int {

            if (stickerPacks.isEmpty()) return VIEW_TYPE_LOADING // shimmer view
            if (position in adPositions) return VIEW_TYPE_AD // native ad
            return VIEW_TYPE_DATA // data view


    }

    /**
     * Any view type other than loading or ad falls to the else branch and gets a pack row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val binding =
                    ItemShimmerSubCatBinding.inflate(inflater, parent, false)

                ShimmerViewHolder(binding)
            }

            VIEW_TYPE_AD -> {
                val binding = ItemAdLayoutNewBinding.inflate(inflater, parent, false)
                NativeAdViewHolder(binding)
            }
            else -> {
                val binding = ItemSubCategoryBinding.inflate(inflater, parent, false)
                StickerPackViewHolder(binding)
            }
        }
    }

    /**
     * Ad rows are bound with the raw adapter position because ads are keyed by it, while pack rows
     * need the pack index instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StickerPackViewHolder -> {
                // Example: adapter position 7 has the ad slots 1 and 6 before it, so it maps to 7
                // - 2 = 5 and shows pack 5.
                val actualPosition = getActualPosition(position)
                // getOrNull leaves the row unbound when the mapped index runs past the list.
                stickerPacks.getOrNull(actualPosition)?.let {
                    holder.bind(it, categoryTitle, actualPosition,)
                }
            }
            is ShimmerViewHolder -> holder.bind()
            is NativeAdViewHolder -> holder.bindAd(position)
        }
    }


    /**
     * Reserves the ad slots that the packs reach (one may follow the last pack), even when ads are
     * off or not loaded yet. With an empty list this gives three rows, all of them shimmer
     * placeholders.
     */
    override fun getItemCount(): Int =
        if (stickerPacks.isEmpty()) adPositions.size
        else stickerPacks.size + adPositions.count { getActualPosition(it) <= stickerPacks.size }

    /**
     * The method clears and refills the constructor's list in place, so the caller's list object
     * changes too. newStickerPacks must therefore be a different list, because clear() would empty
     * it before addAll. notifyDataSetChanged is used because the row count and the view types can
     * all change, for example from three shimmer rows to packs with ads.
     */
    fun updateData(newStickerPacks: List<StickerPack>) {
        stickerPacks.clear()
        stickerPacks.addAll(newStickerPacks)
        notifyDataSetChanged()
    }

    /**
     * Subtracts the number of ad slots before position. Position 0 gives 0, 2 gives 1, 7 gives 5
     * and 10 gives 7. For an ad slot itself, the result is the number of packs before it, and
     * getItemCount compares that with the list size: slot 9 maps to 7, so it appears only when
     * there are at least 7 packs.
     */
    private fun getActualPosition(position: Int): Int {
        return position - adPositions.count { it < position }
    }

    /**
     * The adapter position is the key for both maps. The request passes VioAdmob the
     * Category_Native string and the custom_admob_native_layout_1_new layout.
     */
    private fun loadNativeAdForPosition(position: Int) {
        if (adLoadingMap[position] == true) return // already making request for this position
        adLoadingMap[position] = true // Mark as loading to prevent more request

        VioAdmob.getInstance().loadNativeAdResultCallback(
            activity,
            activity.getString(R.string.Category_Native),
            R.layout.custom_admob_native_layout_1_new,
            object : VioAdmobCallback() {
                // The ad is stored before notifying so that the rebind at this position finds it
                // in nativeAdsMap. notifyItemChanged takes an adapter position, which is why ads
                // are keyed that way.
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    nativeAdsMap[position] = nativeAd
                    adLoadingMap[position] = false
                    notifyItemChanged(position)
                }
            }
        )
    }

    /**
     * This placeholder row appears only while the pack list is empty. bind restarts the shimmer
     * animation each time the row is bound.
     */
    inner class ShimmerViewHolder(private val binding: ItemShimmerSubCatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.shimmerViewContainer.startShimmer()
        }
    }

    /**
     * Binds one pack into a row: title, sticker count, publisher, background, tray image, a strip
     * of sample stickers and the click handlers.
     */
    inner class StickerPackViewHolder(private val binding: ItemSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the pack index from getActualPosition, not the adapter position, so titles
         * and backgrounds follow pack order and the ad rows don't shift them.
         */
        fun bind(stickerPack: StickerPack, categoryTitle: String, position: Int) {
            val name = stickerPack.name
            Log.e("TAG1111", "bind: ${this@PackAdapter.categoryName}", )
            // Each of the categories MainCat0 to MainCat10 gives fixed titles from string
            // resources for pack indices 0 to 9. From index 10 on, the pack's own name is used.
            // For example, in MainCat4 pack 6 shows R.string.lip_kiss and pack 12 shows
            // stickerPack.name.
            if (this@PackAdapter.categoryName.contentEquals("MainCat0")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.comforting_hug)
                    1 -> itemView.context.getString(R.string.cute_couple_hug)
                    2 -> itemView.context.getString(R.string.forever_hug)
                    3 -> itemView.context.getString(R.string.happy_reunion_hug)
                    4 -> itemView.context.getString(R.string.protective_hug)
                    5 -> itemView.context.getString(R.string.romantic_hug)
                    6 -> itemView.context.getString(R.string.surprise_hug)
                    7 -> itemView.context.getString(R.string.sweet_hug)
                    8 -> itemView.context.getString(R.string.tight_embrace)
                    9 -> itemView.context.getString(R.string.warm_hug)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat1")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.adorable_arab_couples)
                    1 -> itemView.context.getString(R.string.arab_couple_moments)
                    2 -> itemView.context.getString(R.string.arabian_romance)
                    3 -> itemView.context.getString(R.string.arab_love_expressions)
                    4 -> itemView.context.getString(R.string.arab_love_stories)
                    5 -> itemView.context.getString(R.string.charming_arab_memories)
                    6 -> itemView.context.getString(R.string.graceful_arab_romance)
                    7 -> itemView.context.getString(R.string.noble_arab_couple)
                    8 -> itemView.context.getString(R.string.romantic_arab_scenes)
                    9 -> itemView.context.getString(R.string.traditional_arab_lovers)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat2")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.classic_desi_romance)
                    1 -> itemView.context.getString(R.string.cute_desi_couple)
                    2 -> itemView.context.getString(R.string.desi_couple_feelings)
                    3 -> itemView.context.getString(R.string.desi_couple_magic)
                    4 -> itemView.context.getString(R.string.desi_love_moments)
                    5 -> itemView.context.getString(R.string.desi_lovey_dovey)
                    6 -> itemView.context.getString(R.string.desi_pyara_collection)
                    7 -> itemView.context.getString(R.string.desi_romance_vibes)
                    8 -> itemView.context.getString(R.string.lovey_dovey_desi)
                    9 -> itemView.context.getString(R.string.romantic_desi_scenes)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat3")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.happy_family_vibes)
                    1 -> itemView.context.getString(R.string.happy_home_moment)
                    2 -> itemView.context.getString(R.string.lovely_family)
                    3 -> itemView.context.getString(R.string.loving_family_bonds)
                    4 -> itemView.context.getString(R.string.our_little_world)
                    5 -> itemView.context.getString(R.string.pure_family_love)
                    6 -> itemView.context.getString(R.string.sweet_family_vibes)
                    7 -> itemView.context.getString(R.string.family_fun_time)
                    8 -> itemView.context.getString(R.string.family_time)
                    9 -> itemView.context.getString(R.string.family_unity)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat4")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.sweet_kiss)
                    1 -> itemView.context.getString(R.string.comfort_kiss)
                    2 -> itemView.context.getString(R.string.cute_couple_kiss)
                    3 -> itemView.context.getString(R.string.emotional_kiss)
                    4 -> itemView.context.getString(R.string.first_kiss)
                    5 -> itemView.context.getString(R.string.forever_kiss)
                    6 -> itemView.context.getString(R.string.lip_kiss)
                    7 -> itemView.context.getString(R.string.passionate_kiss)
                    8 -> itemView.context.getString(R.string.romantic_kiss)
                    9 -> itemView.context.getString(R.string.surprise_kiss)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat5")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.couple_mood_vibes)
                    1 -> itemView.context.getString(R.string.cute_couple_vibes)
                    2 -> itemView.context.getString(R.string.daily_love_vibes)
                    3 -> itemView.context.getString(R.string.love_expression_pack)
                    4 -> itemView.context.getString(R.string.top_love_stickers)
                    5 -> itemView.context.getString(R.string.trending_love_vibes)
                    6 -> itemView.context.getString(R.string.trending_moments_pack)
                    7 -> itemView.context.getString(R.string.trendy_couple_poses)
                    8 -> itemView.context.getString(R.string.viral_cute_love_pack)
                    9 -> itemView.context.getString(R.string.viral_love_pack)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat6")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.bride_groom_love)
                    1 -> itemView.context.getString(R.string.forever_together)
                    2 -> itemView.context.getString(R.string.just_married_stickers)
                    3 -> itemView.context.getString(R.string.newly_wed_couple)
                    4 -> itemView.context.getString(R.string.romantic_wedding_poses)
                    5 -> itemView.context.getString(R.string.sweet_wedding_memories)
                    6 -> itemView.context.getString(R.string.wedding_celebration)
                    7 -> itemView.context.getString(R.string.wedding_ceremony_moments)
                    8 -> itemView.context.getString(R.string.wedding_couple_moments)
                    9 -> itemView.context.getString(R.string.wedding_day_vibes)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat7")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.christmas_couple)
                    1 -> itemView.context.getString(R.string.eid_couple)
                    2 -> itemView.context.getString(R.string.eid_love)
                    3 -> itemView.context.getString(R.string.halloween_couple)
                    4 -> itemView.context.getString(R.string.happy_diwali)
                    5 -> itemView.context.getString(R.string.happy_holi)
                    6 -> itemView.context.getString(R.string.happy_new_year)
                    7 -> itemView.context.getString(R.string.new_year_love)
                    8 -> itemView.context.getString(R.string.snowfall_romance_couple)
                    9 -> itemView.context.getString(R.string.valentine_day)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat8")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.fifa_love_duo)
                    1 -> itemView.context.getString(R.string.fit_love_duo)
                    2 -> itemView.context.getString(R.string.gym_partner_goals)
                    3 -> itemView.context.getString(R.string.pilot_couple)
                    4 -> itemView.context.getString(R.string.private_jet)
                    5 -> itemView.context.getString(R.string.soccer_love_vibes)
                    6 -> itemView.context.getString(R.string.sweet_bike_couple)
                    7 -> itemView.context.getString(R.string.bike_vibes)
                    8 -> itemView.context.getString(R.string.car_couple)
                    9 -> itemView.context.getString(R.string.couple_workout)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat9")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.together_on_birthday)
                    1 -> itemView.context.getString(R.string.adorable_birthday_couple)
                    2 -> itemView.context.getString(R.string.birthday_cake_couple)
                    3 -> itemView.context.getString(R.string.birthday_celebration)
                    4 -> itemView.context.getString(R.string.birthday_forever_love)
                    5 -> itemView.context.getString(R.string.birthday_love_moments)
                    6 -> itemView.context.getString(R.string.couple_birthday_date)
                    7 -> itemView.context.getString(R.string.couple_birthday_wishes)
                    8 -> itemView.context.getString(R.string.romantic_birthday)
                    9 -> itemView.context.getString(R.string.sweetheart_birthday)
                    else -> name
                }
            } else if (this@PackAdapter.categoryName.contentEquals("MainCat10")) {
                binding.stickerPackTitle.text = when (position) {
                    0 -> itemView.context.getString(R.string.for_you_cutie)
                    1 -> itemView.context.getString(R.string.just_for_you)
                    2 -> itemView.context.getString(R.string.made_for_you)
                    3 -> itemView.context.getString(R.string.message_for_you)
                    4 -> itemView.context.getString(R.string.my_heart)
                    5 -> itemView.context.getString(R.string.new_collection)
                    6 -> itemView.context.getString(R.string.only_for_love)
                    7 -> itemView.context.getString(R.string.sweet_couple)
                    8 -> itemView.context.getString(R.string.beautiful_love)
                    9 -> itemView.context.getString(R.string.cute_surprises)
                    else -> name
                }
            }

            // The count covers every sticker in the pack, while the strip below shows at most
            // eight of them.
            binding.stickerPackFilesize.text = "${stickerPack.stickers.size} Stickers"
            binding.stickerPackPublisher.text = itemView.context.getString(R.string.kalmzee)

            // Set background resource
            val backgroundResource = when (position % 10) {
                // position % 10 cycles through the ten shapes, so pack index 12 gives 2 and uses
                // shape_3. Indices passed here are never negative, so the else branch is not
                // reached.
                0 -> R.drawable.shape_1
                1 -> R.drawable.shape_2
                2 -> R.drawable.shape_3
                3 -> R.drawable.shape_4
                4 -> R.drawable.shape_5
                5 -> R.drawable.shape_6
                6 -> R.drawable.shape_7
                7 -> R.drawable.shape_8
                8 -> R.drawable.shape_9
                9 -> R.drawable.shape_10
                else -> R.drawable.shape_1
            }
            binding.bgLay.setBackgroundResource(backgroundResource)

            // Both listener callbacks return false, which lets Glide handle the result itself: it
            // sets the drawable on userImg1 on success and applies its usual failure handling on
            // error.
            Glide.with(itemView.context)
                .load(stickerPack.trayImageFile)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.userImg1)

            // The horizontal strip is given the first eight stickers plus the whole stickerPacks
            // list. A tap in the strip opens the same pack as a tap on the row.
            val first8Stickers = stickerPack.stickers.take(8)
            // The layout manager and adapter are set on every bind, so a recycled row does not
            // keep the previous pack's strip.
            binding.stickerPacksListItemImageList.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.stickerPacksListItemImageList.adapter =
                StickerAdapterThreeItem(first8Stickers, stickerPacks) {
                    // Passes the title shown on screen, as the row's other click handlers do.
                    onItemClick(stickerPack, binding.stickerPackTitle.text.toString())
                }

            // The row, the check icon and the container all call onItemClick with the same pack
            // and the same on-screen title, so a tap on any of them is reported the same way.
            itemView.setOnClickListener {
                onItemClick(stickerPack, binding.stickerPackTitle.text.toString())
            }
            binding.ivChecked.setOnClickListener {
                Log.e("TAG****111", "bind: ${binding.stickerPackTitle.text}", )
                onItemClick(stickerPack, binding.stickerPackTitle.text.toString())
            }
            binding.stickerStoreRowContainer.setOnClickListener {
                onItemClick(stickerPack, binding.stickerPackTitle.text.toString())
            }
        }
    }

    /**
     * adFrame and shimmer are looked up once when the holder is created and reused on every bind
     * of the row.
     */
    inner class NativeAdViewHolder(
        val binding: ItemAdLayoutNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val adFrame: FrameLayout = itemView.findViewById(R.id.ad_container)
        private val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_container_native)

        /**
         * When remoteValue is false, the container is hidden, so an ad slot still takes its
         * position but shows nothing. When no ad has loaded yet, the container is hidden and the
         * shimmer started. Once the ad arrives, notifyItemChanged rebinds this row and the stored
         * ad is used.
         */
        fun bindAd(position: Int) {
            if (!remoteValue) {
                binding.adContainer.beGone()
                return
            }
            val nativeAd = nativeAdsMap[position]
            if (nativeAd != null) {
                // The stored ad, the frame and the shimmer go to VioAdmob's populateNativeAdView.
                // The same ApNativeAd object is passed again whenever this position is rebound.
                VioAdmob.getInstance().populateNativeAdView(
                    activity,
                    nativeAd,
                    adFrame,
                    shimmer
                )
            } else {
                binding.adContainer.beGone()
                shimmer.startShimmer()
            }
        }
    }
}
