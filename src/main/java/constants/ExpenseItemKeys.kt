package constants

/** Keys of the bundles that the screens pass an expense and a result code in. */
object ExpenseItemKeys {
    /** The result code (Activity.RESULT_OK / RESULT_CANCELED). */
    const val RESULT = "result"

    /** The expense that is shown or edited. */
    const val NOTE_INFO = "note_info"

    /** An expense that prefills a new one. */
    const val NEW_NOTE_INFO = "new_note_info"
}
