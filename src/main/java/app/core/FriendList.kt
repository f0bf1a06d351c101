/*
 * Keeps friends in memory as UUID strings, so a renamed entity stays a friend. Each add or remove
 * writes a chat message under id 2133, and the entity's name appears only in these messages.
 */
package app.core

import net.minecraft.entity.Entity

object FriendList {
    private val friends = mutableListOf<String>()

    fun addFriend(entity: Entity) {
        if (isFriend(entity)) {
            ChatHelper.logWithId("§b${entity.name}§r already is your friend.", 2133)
        } else {
            ChatHelper.logWithId("§b${entity.name}§r has been friended.", 2133)
            // The isFriend check above means a UUID is added only once.
            friends.add(entity.uniqueID.toString())
        }
    }

    fun removeFriend(entity: Entity) {
        if (isFriend(entity)) {
            // Removes the entry only after isFriend confirmed that it exists.
            friends.remove(entity.uniqueID.toString())
            ChatHelper.logWithId("§b${entity.name}§r has been unfriended.", 2133)
        } else {
            ChatHelper.logWithId("§b${entity.name}§r is not your friend", 2133)
        }
    }

    fun isFriend(entity: Entity): Boolean {
        return entity.uniqueID.toString() in friends
    }

    fun getFriends(): List<String> {
        // Returns the backing mutable list itself, typed as a read-only List.
        return friends
    }
}
