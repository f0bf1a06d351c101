package app.core

import net.minecraft.entity.Entity

/**
 * Extends ClientEvent directly, so it is not part of the AbstractAction hierarchy.
 */
class TotemPopEvent(val entity: Entity) : ClientEvent()
