/*
 * Tests combat helpers and modules against the shared Game.instance world, with the player
 * standing near block (0, 64, 0). Scenes are built with the tw helpers, which place blocks, change
 * module settings by name and empty the inventory. All tests share one world, player and module
 * set, so most of them undo their blocks, settings, entities and inventory in a finally block;
 * anything left behind would change later results.
 */
package app.core

import example.Game
import java.util.function.Consumer
import net.minecraft.block.Block
import net.minecraft.entity.Entity
import net.minecraft.entity.item.*
import net.minecraft.entity.monster.EntityMob
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks.*
import net.minecraft.init.Items
import net.minecraft.inventory.EntityEquipmentSlot.CHEST
import net.minecraft.item.*
import net.minecraft.network.play.client.*
import net.minecraft.network.play.client.CPacketEntityAction.Action.*
import net.minecraft.network.play.server.*
import net.minecraft.util.*
import net.minecraft.util.math.*
import net.minecraft.world.EnumDifficulty.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

internal val twGame get() = Game.instance
/**
 * The !! throws a NullPointerException whenever runSafe returns null, so a test fails at once
 * rather than running without a context.
 */
internal val twCtx get() = runSafe { this }!!
internal fun twPos(x: Int, y: Int, z: Int) = BlockPos(x, y, z)
/**
 * With no block given, every position is set to air, which is how the tests undo their placements.
 */
internal fun twBlock(vararg at: BlockPos, b: Block = AIR) = at.forEach { twGame.setBlock(it, b.defaultState) }

@Suppress("UNCHECKED_CAST")
internal fun Module.twSet(n: String, v: Any) { (settings.first { it.name == n } as AbstractSetting<Any>).currentValue = v }
internal fun Module.twReset() = settings.forEach { it.reset() }

/** Empty inventory, slot 0 held and synced, nothing sent. */
internal fun twClearInv() = with(twGame.player.inventory) {
    for (l in listOf(mainInventory, armorInventory, offHandInventory)) for (i in l.indices) l[i] = ItemStack.EMPTY
    currentItem = 0; twGame.mc.playerController.updateController(); twGame.reset()
}

class CombatTest {
    private val game = Game.instance
    private val p get() = game.player
    private val sent get() = game.connection.sentPackets
    /**
     * Newest chat line with its formatting codes kept; throws when the chat is empty.
     */
    private fun chat() = game.mc.ingameGUI.chatGUI.chatLines.last().chatComponent.formattedText
    /**
     * Spawns on the player's row at y 64, z 0.5, so x alone sets the distance.
     */
    private fun <T : Entity> spawn(e: T, x: Double) = e.also { it.setPosition(x, 64.0, 0.5); game.world.spawnEntity(it) }
    private fun despawn(e: Entity) = game.world.removeEntity(e)

    @Test
    fun crystalDamage() {
        game.reset()
        fun dmg(x: Double, d: net.minecraft.world.EnumDifficulty = NORMAL): Float {
            game.world.difficulty = d
            // Damage the player would take from a crystal blast at (x, 64, 0.5) under the given
            // difficulty.
            return CrystalDamage(twCtx, p, p.positionVector).getDamageAt(x, 64.0, 0.5, false, BlockPos.MutableBlockPos())
        }
        try {
            // Three blocks away gives 56 and thirteen gives nothing, while difficulty scales it:
            // 56 × 1.5 = 84 on hard, 56 / 2 + 1 = 29 on easy, none on peaceful.
            assertEquals(listOf(56f, 0f, 0f, 84f, 29f), listOf(dmg(3.5), dmg(13.5), dmg(3.5, PEACEFUL), dmg(3.5, HARD), dmg(3.5, EASY)))
            // A two-high obsidian wall at x 2 stands between crystal and player and cuts the
            // damage to 1.
            twBlock(twPos(2, 64, 0), twPos(2, 65, 0), b = OBSIDIAN)
            assertEquals(1f, dmg(3.5))
            twBlock(twPos(0, 65, 0), b = STONE); assertEquals(85f, dmg(0.5)) // a blast inside a player stuck in a block
        } finally { game.world.difficulty = NORMAL; twBlock(twPos(2, 64, 0), twPos(2, 65, 0), twPos(0, 65, 0)) }
    }

    @Test
    fun crystalsToBreak() {
        game.reset()
        fun crystal(age: Int, x: Double = 2.5, z: Double = 0.5) = EntityEnderCrystal(game.world, x, 64.0, z).apply { ticksExisted = age }
        val old = crystal(6)
        CrystalSettings.twSet("Break Delay", 100)
        try {
            // With Break Delay at 100, only the crystal aged 6 ticks passes; the one aged 1 is
            // held back.
            assertEquals(listOf(old), CrystalAgeFilter(sequenceOf(old, crystal(1))).toList())
            val pos = BlockPos.MutableBlockPos()
            // The crystal at x 9.5 fails the raycast check and is dropped.
            assertEquals(listOf(old), sequenceOf(old, crystal(9, 9.5)).filter(CrystalRaycastPredicate(twCtx, pos)).toList())
            val eye = Vec3d(0.5, 65.6, 0.5)
            // Seen from the player's eye, the crystal off to the side at z 5.5 fails the sight
            // check.
            assertEquals(listOf(old), sequenceOf(old, crystal(9, 2.5, 5.5)).filter(CrystalSightPredicate(eye, Vec3d(6.0, 65.6, 0.5))).toList())
            assertFalse(IsEnderCrystal(EntityAnimal(game.world)))
            assertFalse(AliveOwnerFilter(TargetInfo(EntityMob(game.world).apply { isDead = true })))
        } finally { CrystalSettings.twReset() }
    }

    @Test
    fun placeAim() {
        game.reset()
        val hit = MutablePlaceHit(p)
        try {
            // Taken straight from the player with no target, the hit is not valid.
            hit.updateFromPlayer(p); assertNull(hit.getIfValid())
            // Once a target, a block and the two floats are set, getIfValid returns the hit
            // itself.
            hit.update(EntityMob(game.world), twPos(3, 64, 3), 10f, 20f); assertSame(hit, hit.getIfValid())
            // By default the top face is hit, at the centre of the block's upper side.
            hit.updateHit(twCtx); assertEquals(EnumFacing.UP to Vec3d(3.5, 65.0, 3.5), hit.side to hit.hitVec)
            CrystalSettings.twSet("Hit Side", CrystalSettings.HitTypes.BOTTOM); hit.updateHit(twCtx)
            // Hit Side BOTTOM moves the hit to the down face, one block lower.
            assertEquals(EnumFacing.DOWN to Vec3d(3.5, 64.0, 3.5), hit.side to hit.hitVec)
        } finally { CrystalSettings.twReset() }
    }

    @Test
    fun settingPages() {
        // A setting's isEnabled is whether it is shown on the current page.
        fun shown(n: String) = CrystalSettings.settings.first { it.name == n }.isEnabled
        try {
            CrystalSettings.twSet("Page", GameMode.Place); assertTrue(shown("Hit Side")); assertFalse(shown("Ground Check"))
            CrystalSettings.twSet("Page", GameMode.Break); assertTrue(shown("Instant Break")); assertTrue(shown("Break Delay"))
            // Turning on Instant Break hides Break Delay on the same page.
            CrystalSettings.twSet("Instant Break", true); assertFalse(shown("Break Delay"))
            AimBotModule.twSet("Page", AimMode.Bow); assertTrue(BowModeCheck()); assertFalse(TargetModeCheck())
        } finally { CrystalSettings.twReset(); AimBotModule.twReset() }
    }

    @Test
    fun surroundBreak() {
        game.reset(); game.tick()
        val feet = twPos(0, 64, 0)
        val spots = arrayOf(twPos(1, 63, 1), twPos(1, 63, -1), twPos(2, 63, 0))
        // Pairs the block east of the feet with spots beside it. It keeps the pairs that pass the
        // anvil-crystal, range and raytrace checks and compares only the two positions.
        fun find() = sequenceOf(EnumFacing.EAST).flatMap(AdjacentPairs(feet)).filter(AnvilCrystalCheck(twCtx))
            .filter(WithinRangeFilter(feet, 1f)).filter(RaytraceRangeFilter(feet, 5f, twCtx, Vec3d(0.5, 65.6, 0.5), BlockPos.MutableBlockPos()))
            .map { it.first to it.second }.toSet()
        twBlock(*spots, b = OBSIDIAN)
        try {
            // All three obsidian spots pair with (1, 64, 0), the air block east of the feet.
            assertEquals(spots.map { twPos(1, 64, 0) to it }.toSet(), find())
            twBlock(twPos(1, 64, 0), b = BEDROCK); assertTrue(find().isEmpty())
        } finally { twBlock(*spots, b = STONE); twBlock(twPos(1, 64, 0)) }
    }

    @Test
    fun holes() {
        game.reset()
        val sides = arrayOf(twPos(1, 64, 0), twPos(-1, 64, 0), twPos(0, 64, 1), twPos(0, 64, -1))
        fun type(): BlockType {
            // Waits for an empty task on the single Spartan thread, which runs tasks in order, so
            // anything queued there earlier has finished before the hole is read.
            TaskScheduler.schedule(ThreadKind.Spartan) {}.future.get()
            return HoleManager.getHoleAtEntity(p).type
        }
        twBlock(*sides, twPos(0, 63, 0), b = BEDROCK)
        try {
            // Bedrock on all four sides and below gives a bedrock hole, which also appears in the
            // hole list.
            assertEquals(BlockType.BEDROCK, type()); assertTrue(HoleManager.holeList.any { it.origin == twPos(0, 64, 0) })
            game.loadWorld(false); twBlock(sides[1]); type(); game.loadWorld(true) // changed while away
            // After rejoining, the side removed while away is noticed: there is no hole and no
            // list entry. The side is then put back.
            assertEquals(BlockType.NONE, type()); assertTrue(HoleManager.holeList.none { it.origin == twPos(0, 64, 0) }); twBlock(sides[1], b = BEDROCK)
            // One obsidian side turns the type to OBBY.
            twBlock(sides[0], b = OBSIDIAN); assertEquals(BlockType.OBBY, type())
            twBlock(sides[0], b = STONE); assertEquals(BlockType.NONE, type())
            // A solid block directly above the hole spot also makes it NONE.
            twBlock(sides[0], b = OBSIDIAN); twBlock(twPos(0, 65, 0), b = STONE); assertEquals(BlockType.NONE, type())
            assertTrue(holeSearchSequence(BoxBounds(40, 64, 0, 40, 64, 0), twPos(0, 64, 0), BlockPos.MutableBlockPos()).none())
        } finally { twBlock(*sides, twPos(0, 65, 0)); twBlock(twPos(0, 63, 0), b = STONE); type() }
    }

    @Test
    fun entityLists() {
        val w = game.world; val bob = EntityPlayer(w, "Bob")
        w.spawnEntity(bob)
        assertTrue(bob in EntityTracker.players && bob in EntityTracker.livingEntities && bob in EntityTracker.allEntities)
        w.removeEntity(bob); assertFalse(bob in EntityTracker.players || bob in EntityTracker.allEntities)
        val box = AxisAlignedBB(twPos(3, 64, 3))
        val c = EntityEnderCrystal(w, 3.5, 64.0, 3.5)
        val item = EntityItem(w, 3.5, 64.0, 3.5, ItemStack(Items.BED))
        w.spawnEntity(c)
        // A crystal in the box counts as blocking, unless it is the entity being ignored.
        assertFalse(EntityTracker.noBlockingEntity(box)); assertTrue(EntityTracker.noBlockingEntityIgnoring(box, c))
        w.removeEntity(c); w.spawnEntity(item)
        // A dropped item does not count as blocking but still counts as an entity in the box.
        assertTrue(EntityTracker.noBlockingEntity(box)); assertFalse(EntityTracker.noEntity(box))
        w.removeEntity(item)
    }

    @Test
    fun totemPop() {
        val got = ArrayList<Entity>()
        register(this, TotemPopEvent::class.java, 0, true, Consumer { got += it.entity })
        fun status(op: Int) = game.receive(SPacketEntityStatus(game.player, op.toByte()))
        // Status 2 fires nothing, while status 35 fires exactly one event, for the player.
        status(2); assertTrue(got.isEmpty())
        status(35); assertEquals(listOf<Entity>(game.player), got)
    }

    @Test
    fun friends() {
        val bob = EntityPlayer(game.world, "Bob")
        FriendList.addFriend(bob); assertEquals("§bBob§r has been friended.", chat()); assertTrue(bob.isFriendPlayer())
        FriendList.addFriend(bob); assertEquals("§bBob§r already is your friend.", chat())
        FriendList.removeFriend(bob); assertEquals("§bBob§r has been unfriended.", chat()); assertFalse(bob.isFriendPlayer())
        // Only one line with id 2133 is left, because each friend message replaces the one before
        // it.
        assertEquals(1, game.mc.ingameGUI.chatGUI.chatLines.count { it.chatLineID == 2133 })
    }

    @Test
    fun armourRefresh() {
        val z = spawn(EntityMob(game.world), 2.5)
        val on = ArmorCacheModule.isEnabled
        fun post(e: Entity) = game.attack(e)
        try {
            // The cache is read before the armour goes on, so it stores zero for the mob; the
            // chestplate worth 8 is added only afterwards.
            ArmorCache[z]; z.setItemStackToSlot(CHEST, ItemStack(ItemArmor(CHEST, 8, 2f, 100)))
            // With the module off, attacking the mob does not refresh the cached value.
            ArmorCacheModule.disable(); post(z); assertEquals(0f, ArmorCache[z].armor)
            // Attacking an unrelated item entity leaves the mob's entry stale even while the
            // module is enabled.
            ArmorCacheModule.enable(); post(EntityItem(game.world, 1.0, 64.0, 1.0, ItemStack(Items.BED))); assertEquals(0f, ArmorCache[z].armor)
            post(z); assertEquals(8f, ArmorCache[z].armor)
        } finally { despawn(z); if (!on) ArmorCacheModule.disable() }
    }

    @Test
    fun autoArmor() {
        twClearInv()
        // All four armour slots hold pieces with damage 150, and slot 5 holds XP bottles.
        for (i in 0..3) p.inventory.armorInventory[i] = ItemStack(ItemArmor(CHEST, 2, 0f, 300), 1, 150)
        p.inventory.mainInventory[5] = ItemStack(Items.EXPERIENCE_BOTTLE, 64)
        p.rotationYaw = 37f
        AutoArmor.enable()
        try {
            game.tick()
            // One tick looks straight down at pitch 90 while keeping yaw 37, then uses an item.
            assertTrue(sent.any { it is CPacketPlayer.Rotation && it.yaw == 37f && it.pitch == 90f })
            assertTrue(sent.any { it is CPacketPlayerTryUseItem })
            AutoArmor.threatCount = 0; AutoArmor.level = 0; AutoArmor.xpRemainder = 0
            // An object of type 75 takes threatCount from 0 to -1.
            game.receive(SPacketSpawnObject(1, 75, 2.5, 64.0, 0.5)); assertEquals(-1, AutoArmor.threatCount)
            repeat(3) { game.receive(SPacketSpawnExperienceOrb(2, 0.5, 64.0, 1.5, 3)) }
            // Three orbs worth 3 each, starting from level 0 and no remainder, end at level 2 with
            // 2 left over.
            assertEquals(2 to 2, AutoArmor.level to AutoArmor.xpRemainder)
            // Health 10 plus absorption 8 makes 18, against a Lethal Health of 15.
            p.health = 10f; p.absorptionAmount = 8f; AutoArmor.twSet("Lethal Health", 15f)
            // An object of type 51 at x 13.5 leaves the module on; the same object at 3.5 turns it
            // off and posts the warning.
            game.receive(SPacketSpawnObject(3, 51, 13.5, 64.0, 0.5)); assertTrue(AutoArmor.isEnabled)
            game.receive(SPacketSpawnObject(4, 51, 3.5, 64.0, 0.5)); assertFalse(AutoArmor.isEnabled)
            assertEquals("[AutoArmor] Lethal crystal nearby", chat())
        } finally { AutoArmor.disable(); AutoArmor.twReset(); twClearInv(); p.health = 20f; p.absorptionAmount = 0f; p.rotationYaw = 0f }
    }

    @Test
    fun obsidian() {
        game.reset()
        val far = spawn(EntityPlayer(game.world, "Far"), 10.5)
        val o = arrayOf(twPos(1, 64, 0), twPos(0, 63, 0), twPos(11, 64, 0))
        twBlock(*o, b = OBSIDIAN)
        ObsidianSettings.enable()
        try {
            // Only the obsidian beside the player is listed; the one next to the far player and
            // the one below are not.
            game.tick(); assertEquals(o.take(1), ObsidianSettings.obsidianPositions)
            // Check Below adds the block under the player, listed after the side block.
            ObsidianSettings.twSet("Check Below", true); game.tick(); assertEquals(o.take(2), ObsidianSettings.obsidianPositions)
        } finally { ObsidianSettings.disable(); ObsidianSettings.twReset(); despawn(far); twBlock(o[0], o[2]); twBlock(o[1], b = STONE) }
    }

    @Test
    fun blockBreak() {
        val at = twPos(2, 64, 0)
        fun brk(b: Block) { twBlock(at, b = b); game.breakBlock(at) }
        try {
            brk(OBSIDIAN); assertSame(OBSIDIAN, BlockUtils.lastBroken?.block)
            // Breaking bedrock does not replace the last broken block, and neither does a break in
            // creative mode.
            brk(BEDROCK); assertSame(OBSIDIAN, BlockUtils.lastBroken?.block)
            p.capabilities.isCreativeMode = true; brk(STONE); assertSame(OBSIDIAN, BlockUtils.lastBroken?.block)
        } finally { p.capabilities.isCreativeMode = false; twBlock(at) }
    }

    @Test
    fun sprintReset() {
        twClearInv()
        val z = spawn(EntityMob(game.world), 2.5)
        SprintResetModule.enable()
        fun hit(): List<Any> {
            // The tick clears pendingReset, and clearing sent leaves only what the attack packet
            // triggers.
            game.tick(); sent.clear(); game.send(CPacketUseEntity(z))
            return sent.filterIsInstance<CPacketEntityAction>().map { it.action }
        }
        try {
            // An attack sends start, stop and start sprinting, then leaves pendingReset set.
            assertEquals(listOf(START_SPRINTING, STOP_SPRINTING, START_SPRINTING), hit()); assertTrue(SprintResetModule.pendingReset)
            // With food at 5, an attack sends no sprint packets.
            p.foodStats.foodLevel = 5; assertTrue(hit().isEmpty())
            p.foodStats.foodLevel = 20; SprintResetModule.twSet("Sword Only", true)
            // With Sword Only on, holding a plain item sends none either.
            p.inventory.mainInventory[0] = ItemStack(Item()); assertTrue(hit().isEmpty())
        } finally { SprintResetModule.disable(); SprintResetModule.twReset(); despawn(z); twClearInv() }
    }
}
