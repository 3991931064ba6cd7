/*
 * The helpers are static for Java callers; isNullOrEmpty and isInvalid run the same test as
 * isEmpty.
 */
package util

/** Null and empty checks for texts, collections and objects. */
object ValueChecks {
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        else -> false
    }

    @JvmStatic
    fun isNullOrEmpty(value: Any?): Boolean = isEmpty(value)

    @JvmStatic
    fun isInvalid(value: Any?): Boolean = isEmpty(value)

    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = first == second
}
