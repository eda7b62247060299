package wa.romantic.lovesticker.model

/**
 * A category of the catalogue: name is its key (MainCat0..MainCat10), imageUrl its picture and
 * stickerPacks its packs. nameTrans and subTitleTrans are the names shown, in the app's language;
 * the catalogue leaves them empty and MainActivity fills them in.
 */
data class CategoryWithTranslations(
    val name: String = "",
    val subTitle: String = "",
    val nameTrans: String = "",
    val subTitleTrans: String = "",
    val imageUrl: String = "",
    val stickerPacks: List<StickerPack> = emptyList()
)
