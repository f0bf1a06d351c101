// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The player's movement for a tick; the subclasses carry a position and/or a rotation. */
public class CPacketPlayer implements Packet<Object> {
    public double x, y, z;
    public float yaw, pitch;
    public boolean onGround, moving, rotating;

    public CPacketPlayer(boolean onGround) { this.onGround = onGround; }

    public double getX(double fallback) { return moving ? x : fallback; }
    public double getY(double fallback) { return moving ? y : fallback; }
    public double getZ(double fallback) { return moving ? z : fallback; }
    public float getYaw(float fallback) { return rotating ? yaw : fallback; }
    public float getPitch(float fallback) { return rotating ? pitch : fallback; }
    public boolean isOnGround() { return onGround; }

    public static class Position extends CPacketPlayer {
        public Position(double x, double y, double z, boolean onGround) {
            super(onGround);
            this.x = x; this.y = y; this.z = z; moving = true;
        }
    }

    public static class Rotation extends CPacketPlayer {
        public Rotation(float yaw, float pitch, boolean onGround) {
            super(onGround);
            this.yaw = yaw; this.pitch = pitch; rotating = true;
        }
    }

    public static class PositionRotation extends CPacketPlayer {
        public PositionRotation(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            super(onGround);
            this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; moving = true; rotating = true;
        }
    }
}
