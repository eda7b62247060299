/*
 * Frame layout that shows a bitmap as two stacked full-size children: a SelectOuterView drawn in
 * the ring colour and marked selected, and a SelectInnerView holding the bitmap. setBitmap stores
 * the source and rebuilds both children. setRingColor therefore has to be called before setBitmap
 * for the ring to use the new colour.
 */
package com.wa.sticker.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import wa.romantic.lovesticker.R
import wa.romantic.lovesticker.views.SelectInnerView
import wa.romantic.lovesticker.views.SelectOuterView

class AvatarImageView(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(
        context, attributeSet, DEFAULT_STYLE_ATTR
    ) {
    var currentDefaultBitmap = 0
    var currentRingColor = 0
    var innerView: SelectInnerView? = null
    var loadListener: LoadImageListener? = null
    var outerView: SelectOuterView? = null
    var sourceBitmap: Bitmap? = null
    var label: String? = null
    var currentWhiteRingWidth = 0

    /**
     * Each call creates new outer and inner views and removes all existing children first, so
     * repeated calls replace the layers rather than stacking them. The inner view is added second,
     * so it draws above the outer one.
     */
    fun loadBitmap(bitmap: Bitmap?) {
        val bitmap2 = BitmapFactory.decodeResource(resources, R.mipmap.icon_head_portrait_inner_shape)
        BitmapFactory.decodeResource(resources, R.mipmap.icon_head_portrait_inner_shape)
        val s = "loadBitmap: ====>$bitmap2"
        outerView = SelectOuterView(context, null)
        innerView = SelectInnerView(context, null)
        outerView!!.setColor(currentRingColor)
        outerView!!.setSelect(true)
        innerView!!.setColor(Color.parseColor("#FF0000"))
        innerView!!.setBitmap(bitmap)
        // -1 is MATCH_PARENT, so both layers fill the whole frame.
        val layoutParams = LinearLayout.LayoutParams(-1, -1)
        removeAllViews()
        addView(outerView as View?, layoutParams)
        addView(innerView as View?, layoutParams)
    }

    fun setBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        loadBitmap(bitmap)
    }

    fun setDefaultBitmap(i: Int) {
        currentDefaultBitmap = i
    }

    fun setOnLoadImageListener(loadImageListener: LoadImageListener?) {
        loadListener = loadImageListener
    }

    fun setRingColor(i: Int) {
        currentRingColor = i
    }

    fun setWhiteRingWidth(i: Int) {
        currentWhiteRingWidth = i
    }

    interface LoadImageListener {
        fun onComplete()
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Runs after the property initializers, so the ring starts white and the default bitmap id
     * starts as ic_wa instead of 0.
     */
    init {
        currentRingColor = Color.parseColor("#FFFFFF")
        currentDefaultBitmap = R.drawable.ic_wa
    }
}
