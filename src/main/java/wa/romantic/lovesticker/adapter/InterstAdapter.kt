/*
 * Keeps the selection as a set of indexes into interests. A tap toggles the row's index, redraws
 * that row with the selected or unselected tick and background, and then reports the selected
 * items to the listener.
 */
package wa.romantic.lovesticker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.databinding.IntrestItemBinding
import wa.romantic.lovesticker.model.intrestModel

/**
 * Interest grid of FavScreen. A tap toggles the row's selection, and the listener gets the whole
 * selected list, in list order, after every change.
 */
class InterstAdapter(
    private val context: Context,
    private val interests: List<intrestModel>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<InterstAdapter.ViewHolder>() {

    /**
     * An index is in the set exactly while its row is selected.
     */
    private val selectedPositions = mutableSetOf<Int>()

    interface OnItemClickListener {
        fun onSelectionChanged(selectedList: List<intrestModel>)
    }

    inner class ViewHolder(val binding: IntrestItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(IntrestItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = interests.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = interests[position]
        val selected = position in selectedPositions
        holder.binding.image.setImageResource(item.image)
        holder.binding.title.text = item.title
        holder.binding.fav.setImageResource(if (selected) R.drawable.tick_fav_sel else R.drawable.uncheck_fav)
        holder.binding.main.setBackgroundResource(if (selected) R.drawable.shape_sel else R.drawable.shape_fav_unsel)
        holder.binding.root.setOnClickListener {
            // remove returns false when the index is absent, so one line toggles: tapping row 3
            // twice adds 3 and then removes it.
            if (!selectedPositions.remove(position)) selectedPositions.add(position)
            notifyItemChanged(position)
            // filterIndexed keeps the list's order, not the tap order: selecting row 4 and then
            // row 1 reports [item 1, item 4].
            listener.onSelectionChanged(interests.filterIndexed { index, _ -> index in selectedPositions })
        }
    }
}
