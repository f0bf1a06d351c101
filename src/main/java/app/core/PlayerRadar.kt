package app.core

import java.util.function.Consumer

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack

class PlayerRadar<T> : Consumer<UpdateEvent> {
    override fun accept(it: UpdateEvent) {
        // Entries are rebuilt from an empty list on every update, so players who leave range or
        // view drop out.
        GameState.setRadarEntries(ArrayList())
        val entities: MutableList<EntityPlayer> = ArrayList<EntityPlayer>()
        // The camera must sit at the view entity before the frustum test below, or visibility is
        // judged from a stale position.
        GameState.getCamera()
            .setPosition(GameState.INSTANCE.getMinecraft().renderViewEntity!!.posX, GameState.INSTANCE.getMinecraft().renderViewEntity!!.posY, GameState.INSTANCE.getMinecraft().renderViewEntity!!.posZ)
        // players in range that are alive and are not the view entity
        val nearby = GameState.INSTANCE.getMinecraft().world.playerEntities.filter { player ->
            GameState.INSTANCE.getMinecraft().player.getDistance(player) < GameState.getRange(GameState.INSTANCE) && !player.isDead && player != GameState.INSTANCE.getMinecraft().renderViewEntity
        }
        // keep only the ones inside the camera frustum
        for (player in nearby) {
            if (GameState.getCamera().isBoundingBoxInFrustum(player.entityBoundingBox)) {
                entities.add(player)
            }
        }

        if (entities.size > 1) {
            // Sorting comes before the limit loop, so list order decides which players fill the
            // limited slots.
            entities.sortWith(PlayerDistanceComparator())
        }

        var additions = 0

        for (player in entities) {
            // Only added players count toward the limit, so skipped teammates use up no slots; a
            // limit of zero adds nobody.
            if ((GameState.isShowTeammates(GameState.INSTANCE) || !TeamUtil.isTeammate(player)) && (!GameState.isLimitEnabled(GameState.INSTANCE) || additions < GameState.getLimit(GameState.INSTANCE))) {
                val entries = GameState.getEntries()
                val display = NameDisplay(GameState.getNameText(GameState.INSTANCE, player), GameState.getNameColor(GameState.INSTANCE, player))
                // Held items are copied, but armor is passed as the live inventory list.
                val stacks: Array<ItemStack> = arrayOf(player.heldItemMainhand.copy(), player.heldItemOffhand.copy())
                entries.add(PlayerNameTag(player, display, stacks, player.inventory.armorInventory))
                additions++
            }
        }
    }
}
