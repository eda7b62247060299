/*
 * Binds a fixed list of LanguageModel rows and keeps one selected index. selectedLanguage reads
 * the row at that index. Each row's click listener moves the index and redraws only the old row
 * and the new row.
 */
package wa.romantic.lovesticker.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.databinding.ItemViewLanguagesBinding

/** One choice of the language list: its locale code, its name in that language and its flag. */
data class LanguageModel(val code: String, val name: String, val flag: Int)

/** Single-choice list of languages; a tap moves the check to the tapped row. */
class LanguagesAdapter(
    private val languages: List<LanguageModel>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * Reads the index at call time, so the caller gets the last tapped language. The
     * selectedPosition passed in must lie inside languages, or this throws.
     */
    val selectedLanguage: LanguageModel
        get() = languages[selectedPosition]

    inner class ViewHolder(val binding: ItemViewLanguagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemViewLanguagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.tvTitle.text = language.name
        holder.binding.ivCountryFlag.setImageResource(language.flag)
        holder.binding.ivSelected.setImageResource(
            if (position == selectedPosition) R.drawable.check_box else R.drawable.uncheck
        )
        holder.binding.root.setOnClickListener {
            // The old row is redrawn so its check clears: moving from row 2 to row 5 rebinds rows
            // 2 and 5 only. position is captured at bind time, and the list never changes, so it
            // stays right.
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }
}
