/*
 * Holds a replaceable list of tag strings with data-class equality and copy.
 */
package app.core

data class UserItem(var tags: List<String>)
