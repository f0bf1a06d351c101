/*
 * A setting over an enum type that steps through its constants in declaration order, wrapping at
 * both ends, or picks one by name.
 */
package app.core

class EnumSetting<T>(
  name: String,
  value: T,
  visibility: () -> Boolean = { true },
  owner: String,
  description: String = ""
): ModuleSetting<T>(name, value, owner, description, visibility) where T : Enum<T> {

  private val enumClass: Class<T> = value.declaringJavaClass
  private val enumConstants = enumClass.enumConstants

  fun cycleForward() {
    currentValue = enumConstants[(this.value.ordinal + 1) % enumConstants.size]
  }

  fun cycleBackward() {
    currentValue = enumConstants[if (this.value.ordinal == 0) enumConstants.size - 1 else this.value.ordinal - 1]
  }

  fun getEnumName(): String {
    return value.name
  }

  fun setByName(nameIn: String) {
    // Names are matched ignoring case, and when nothing matches the early return leaves the value
    // unchanged.
    currentValue = enumConstants.find { it.name.equals(nameIn, true) }?: return
  }
}
