// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Anything in the world; its box is width x height standing on the position. */
public class Entity {
    private static int nextId;
    public World world;
    public double posX, posY, posZ, prevPosX, prevPosY, prevPosZ, lastTickPosX, lastTickPosY, lastTickPosZ;
    public double motionX, motionY, motionZ;
    public float rotationYaw, rotationPitch, fallDistance;
    public float width = 0.6f, height = 1.8f;
    public boolean onGround, isDead, preventEntitySpawning;
    public int ticksExisted, dimension;
    public Entity ridingEntity;
    /** Scoreboard team name, if any. */
    public String team;
    private int entityId = nextId++;
    private final UUID uniqueID = UUID.randomUUID();
    private boolean sneaking, sprinting;

    public Entity(World world) { this.world = world; }

    public int getEntityId() { return entityId; }
    public UUID getUniqueID() { return uniqueID; }
    /**
     * Class simple name here; the game gives the custom name or the translated name of the entity
     * type.
     */
    public String getName() { return getClass().getSimpleName(); }

    public void setPosition(double x, double y, double z) { posX = x; posY = y; posZ = z; }

    public AxisAlignedBB getEntityBoundingBox() {
        double w = width / 2.0;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + height, posZ + w);
    }

    public Vec3d getPositionVector() { return new Vec3d(posX, posY, posZ); }
    public BlockPos getPosition() { return new BlockPos(posX, posY, posZ); }
    public float getEyeHeight() { return height * 0.85f; }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float getDistance(Entity e) { return (float) Math.sqrt(getDistanceSq(e.posX, e.posY, e.posZ)); }
    public double getDistanceSqToCenter(BlockPos p) { return getDistanceSq(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5); }

    public boolean isEntityAlive() { return !isDead; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean v) { sneaking = v; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean v) { sprinting = v; }
    public boolean isOnSameTeam(Entity e) { return team != null && team.equals(e.team); }
    public boolean isRiding() { return ridingEntity != null; }

    /** Feet in a water block. */
    public boolean isInWater() { return world != null && world.getBlockState(getPosition()).getMaterial() == Material.WATER; }
    /**
     * Checks only the feet block; the game tests a slightly shrunk bounding box for any lava.
     */
    public boolean isInLava() { return world != null && world.getBlockState(getPosition()).getMaterial() == Material.LAVA; }

    /**
     * Ignores forSpawnCount; Forge then returns false for living entities that never despawn.
     */
    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) { return type.creatureClass.isInstance(this); }
}
