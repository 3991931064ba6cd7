/*
 * Declares an empty listener interface with no members.
 */
package listener

interface InputListener
