/*
 * Rebuilds the radar's name-tag entries on each update event. It moves the frustum camera to the
 * view entity, collects living players within range that are inside the frustum, and sorts them
 * with PlayerDistanceComparator. It then adds one PlayerNameTag per player that passes the
 * teammate and count-limit filters.
 */
package app.core

import java.util.function.Consumer

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack

class PlayerRadar<T> : Consumer<UpdateEvent> {
    override fun accept(it: UpdateEvent) {
        // Starts each update from an empty list, so tags from the previous update do not carry
        // over.
        PlayerRadarModule.setRadarEntries(ArrayList())
        val entities: MutableList<EntityPlayer> = ArrayList<EntityPlayer>()
        // The camera must sit at the view entity before the frustum test below, so visibility is
        // judged from the rendered viewpoint.
        PlayerRadarModule.getCamera()
            .setPosition(PlayerRadarModule.INSTANCE.getMinecraft().renderViewEntity!!.posX, PlayerRadarModule.INSTANCE.getMinecraft().renderViewEntity!!.posY, PlayerRadarModule.INSTANCE.getMinecraft().renderViewEntity!!.posZ)
        // players in range that are alive and are not the view entity
        val nearby = PlayerRadarModule.INSTANCE.getMinecraft().world.playerEntities.filter { player ->
            PlayerRadarModule.INSTANCE.getMinecraft().player.getDistance(player) < PlayerRadarModule.getRange(PlayerRadarModule.INSTANCE) && !player.isDead && player != PlayerRadarModule.INSTANCE.getMinecraft().renderViewEntity
        }
        // keep only the ones inside the camera frustum
        for (player in nearby) {
            if (PlayerRadarModule.getCamera().isBoundingBoxInFrustum(player.entityBoundingBox)) {
                entities.add(player)
            }
        }

        if (entities.size > 1) {
            entities.sortWith(PlayerDistanceComparator())
        }

        // Counts only players actually added, so the limit caps tags rather than candidates. With
        // a limit of 3 and five eligible players, the first three in sorted order get tags.
        var additions = 0

        for (player in entities) {
            if ((PlayerRadarModule.isShowTeammates(PlayerRadarModule.INSTANCE) || !TeamUtil.isTeammate(player)) && (!PlayerRadarModule.isLimitEnabled(PlayerRadarModule.INSTANCE) || additions < PlayerRadarModule.getLimit(PlayerRadarModule.INSTANCE))) {
                val entries = PlayerRadarModule.getEntries()
                val display = NameDisplay(PlayerRadarModule.getNameText(PlayerRadarModule.INSTANCE, player), PlayerRadarModule.getNameColor(PlayerRadarModule.INSTANCE, player))
                // Copies the held stacks so the tag keeps the items as they were at this update;
                // the armor inventory is passed without copying.
                val stacks: Array<ItemStack> = arrayOf(player.heldItemMainhand.copy(), player.heldItemOffhand.copy())
                entries.add(PlayerNameTag(player, display, stacks, player.inventory.armorInventory))
                additions++
            }
        }
    }
}
