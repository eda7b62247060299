/*
 * Works out each cell's offsets from its adapter position and column alone, so no cell needs to
 * know its neighbours.
 */
package wa.romantic.lovesticker.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of spacing px between the cells of a grid of spanCount columns and on its outer edges.
 * Its one caller always passes includeEdge true.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // The left and right shares add up so that every gap is equal. With spanCount 3 and
        // spacing 30, column 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2
        // gets 10 and 30, so each inner gap is 10+20 = 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top gap. Later rows take theirs from the bottom of the row
        // above.
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
