// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntitySquid;

/** Spawn groups, each by the entity class its members extend. */
public enum EnumCreatureType {
    MONSTER(EntityMob.class), CREATURE(EntityAnimal.class), AMBIENT(EntityAmbientCreature.class), WATER_CREATURE(EntitySquid.class);

    public final Class<?> creatureClass;

    EnumCreatureType(Class<?> c) { creatureClass = c; }
}
