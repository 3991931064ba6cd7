/*
 * Holds one shared constant, interval, set to 5.
 */
package ads

object AdFrequency {
    val interval: Int = 5
}
