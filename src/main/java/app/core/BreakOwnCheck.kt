/*
 * True only on the Break settings page when either owner slot is set to Own.
 */
package app.core

object BreakOwnCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.Break && (CrystalSettings.ownerFirst == OwnerType.Own || CrystalSettings.ownerSecond == OwnerType.Own)
    }
}
