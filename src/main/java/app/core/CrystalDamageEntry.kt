package app.core

/** Event: a crystal would deal [crystalDamage] to the player. */
class CrystalDamageEntry(val crystalDamage: Damage) {
    class Damage(val damage: Float)
}
