package com.gallevan.xh.lib_basic.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The same margins, in px, around every item: left (named cOrientation by its callers, who all pass
 * 0), top, right, bottom.
 */
class SpaceItemDecoration(
    private val cOrientation: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(cOrientation, top, right, bottom)
    }
}
