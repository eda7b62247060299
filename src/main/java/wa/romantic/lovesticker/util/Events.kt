package wa.romantic.lovesticker.util

/** EventBus events. */
class Events {
    /** Posted when the app language changed, so open screens show their strings again. */
    class RefreshLanguageStrings
}
