/*
 * Shows a fixed number of placeholder cells, each starting its shimmer when bound. The adapter
 * holds no data, so it can be attached at once and swapped out later.
 */
package wa.romantic.lovesticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import wa.romantic.lovesticker.databinding.ItemShimmerBinding

/** Placeholder rows for MainActivity's category grid while the categories load. */
class CategoryWithAdsAdapterShimmner : RecyclerView.Adapter<CategoryWithAdsAdapterShimmner.ShimmerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val binding = ItemShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShimmerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = PLACEHOLDER_COUNT

    inner class ShimmerViewHolder(private val binding: ItemShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.shimmerViewContainer.startShimmer()
        }
    }

    companion object {
        /**
         * Fixed, however many categories later arrive.
         */
        private const val PLACEHOLDER_COUNT = 10
    }
}
