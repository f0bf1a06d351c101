/*
 * Type test that returns true only for EntityEnderCrystal instances, so null gives false.
 */
package app.core

import net.minecraft.entity.item.EntityEnderCrystal

object IsEnderCrystal : (Any?) -> Boolean {
    override operator fun invoke(entity: Any?): Boolean {
        return entity is EntityEnderCrystal
    }
}
