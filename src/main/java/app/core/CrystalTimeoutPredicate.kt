/*
 * Passes a crystal once createdAt minus its recorded time reaches the delay.
 */
package app.core

import net.minecraft.entity.item.EntityEnderCrystal

class CrystalTimeoutPredicate(val createdAt: Long) : (EntityEnderCrystal) -> Boolean {
    override operator fun invoke(it: EntityEnderCrystal): Boolean {
        // For example, createdAt 1000, crystalTime 700 and delay 300 give 300 >= 300, so it
        // passes.
        return createdAt - CrystalSettings.crystalTime(it) >= CrystalSettings.crystalDelay()
    }
}
