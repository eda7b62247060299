package wa.romantic.lovesticker.model

/** One interest on the FavScreen grid: its picture and its title. */
data class intrestModel(val image: Int, val title: String)
