/*
 * A Boolean ModuleSetting whose visibility defaults to always shown.
 */
package app.core

open class BooleanSetting(
  name: String,
  value: Boolean,
  visibility: () -> Boolean = { true },
  owner: String,
  description: String = ""
): ModuleSetting<Boolean>(name, value, owner, description, visibility)
