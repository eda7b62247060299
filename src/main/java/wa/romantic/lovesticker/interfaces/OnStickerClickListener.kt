/*
 * Callback that receives a Sticker through onStickerClick.
 */
package wa.romantic.lovesticker.interfaces

import wa.romantic.lovesticker.model.Sticker

interface OnStickerClickListener {
    fun onStickerClick(currentSticker: Sticker)
}
