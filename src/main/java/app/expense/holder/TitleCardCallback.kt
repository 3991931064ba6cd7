/*
 * A Kotlin interface with no members.
 */
package app.expense.holder

interface TitleCardCallback
