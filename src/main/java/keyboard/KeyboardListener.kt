package keyboard

/** Told when the soft keyboard's height changes (0 when it closes). */
interface KeyboardListener {
    /**
     * orientation is the Configuration orientation at the time of the change.
     */
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
