/*
 * A static check entry point, callable from Java, that takes any value, null included.
 */
package checks

object NullCheck {

    @JvmStatic
    fun check(value: Any?) {
    }
}
