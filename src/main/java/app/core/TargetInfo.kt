/*
 * Holds one living entity as a combat target, in the form AliveOwnerFilter receives it.
 */
package app.core

import net.minecraft.entity.EntityLivingBase

class TargetInfo(val entity: EntityLivingBase)
