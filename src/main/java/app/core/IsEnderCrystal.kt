package app.core

import net.minecraft.entity.item.EntityEnderCrystal

object IsEnderCrystal : (Any?) -> Boolean {
    override operator fun invoke(p1: Any?): Boolean {
        return p1 is EntityEnderCrystal
    }
}
