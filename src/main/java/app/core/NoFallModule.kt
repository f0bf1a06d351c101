package app.core

import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.network.play.client.CPacketPlayer
import net.minecraft.util.EnumHand
import net.minecraft.util.math.RayTraceResult

object NoFallModule : ToggleModule(
    "NoFall",
   category = ModuleCategory.Misc,
    description = "Prevents fall damage"
) {
    private val modeSetting: EnumSetting<NoFallMode> = enumSetting( "Mode",
        NoFallMode.Packet)
    val mode by modeSetting

    override val tag: String
        get() = mode.name
    private var lastActionTime = 0L

    init {
        register(InputEvent::class.java, 0, false, ::onPlayerUpdate)
    }
    private val jumpBoostLevel: Int
        get() {
            return if (minecraft.player.isPotionActive(MobEffects.JUMP_BOOST)) {
                minecraft.player.getActivePotionEffect(MobEffects.JUMP_BOOST)!!.amplifier + 1
            } else
                0

        }

    override fun onUpdate() {
        if(minecraft.world!=null) {
            if (mode == NoFallMode.AAC) {
                // A position packet with a NaN Y coordinate
                minecraft.player.connection.sendPacket(
                    CPacketPlayer.Position(
                        minecraft.player.posX,
                        Double.NaN,
                        minecraft.player.posZ,
                        true
                    )
                )
            }
        }
        this.motionAccumulator = 0.0
    }

    // Downward motion summed up while falling in Hypixel mode
    private var motionAccumulator = 0.0
    private fun onPlayerUpdate(it: InputEvent)
    {
        when (mode) {
            NoFallMode.Packet -> {
                var threshold = 2.25f


                if (ModuleState.ENABLED.isEnabled())
                    threshold = 2.85f

                if (minecraft.player.fallDistance > (threshold + jumpBoostLevel)) {
                    if (minecraft.player.hasGroundBelow()) {
                        minecraft.player.connection.sendPacket(CPacketPlayer(true))
                        minecraft.player.fallDistance = 0.0f

                    } else if (!minecraft.player.onGround && minecraft.player.fallDistance <= 8.25f) {
                        minecraft.player.connection.sendPacket(CPacketPlayer(true))


                    }
                }
            }
            NoFallMode.Bucket -> {

                val posVec = minecraft.player.positionVector
                val result = minecraft.world.rayTraceBlocks(
                    posVec,
                    posVec.add(0.0, -5.33, 0.0),
                    true,
                    true,
                    false
                )
                if (result?.typeOfHit == RayTraceResult.Type.BLOCK) {
                    var hand =EnumHand.MAIN_HAND

                    if (minecraft.player.heldItemOffhand.item == Items.WATER_BUCKET) {
                        hand = EnumHand.OFF_HAND
                    } else if (minecraft.player.heldItemMainhand.item != Items.WATER_BUCKET) {
                        // Select a water bucket from the hotbar and place it on a later tick
                        for (i in 0..8) {
                            if (minecraft.player.inventory.getStackInSlot(i).item == Items.WATER_BUCKET) {
                                minecraft.player.inventory.currentItem = i
                                minecraft.player.rotationPitch = 90f
                                lastActionTime = System.currentTimeMillis()
                                return
                            }
                        }
                        return
                    }

                    minecraft.player.rotationPitch = 90f
                    minecraft.playerController.processRightClick(minecraft.player, minecraft.world, hand)
                    lastActionTime = System.currentTimeMillis()

                }

            }
            NoFallMode.Hypixel -> {
                if (!PlayerHelper.hasCollisionBelow(0.001))
                {
                    if(minecraft.player.motionY<-0.08)
                        motionAccumulator-=minecraft.player.motionY


                    if(motionAccumulator>2.0) {
                        motionAccumulator=0.0
                        minecraft.player.onGround = true
                    }
                }
                else{
                    motionAccumulator=0.0
                }
            }
            NoFallMode.AAC -> {
                if (minecraft.player.ticksExisted == 1) {
                    minecraft.player.connection.sendPacket(
                        CPacketPlayer.Position(
                            minecraft.player.posX,
                            Double.NaN,
                            minecraft.player.posZ,
                            true
                        )
                    )
                }

            }
            NoFallMode.AAC2->{
                if(minecraft.player.fallDistance>2f)
                {
                   minecraft.player.motionX=0.0
                    minecraft.player.motionZ=0.0


                   minecraft.player.connection.sendPacket(CPacketPlayer.Position(minecraft.player.posX,
                        minecraft.player.posY-0.001,
                        minecraft.player.posZ,minecraft.player.onGround))
                   minecraft.player.connection.sendPacket(CPacketPlayer(true))
                }
            }
        }
    }
}
