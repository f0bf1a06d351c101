package app.core

/** Event: a crystal would deal [crystalDamage] to the player. */
class CrystalDamageEvent(val crystalDamage: Damage) {
    class Damage(val damage: Float)
}
