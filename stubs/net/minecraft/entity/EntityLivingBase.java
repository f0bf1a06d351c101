// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;

/** An entity with health, potion effects and worn or held items. */
public class EntityLivingBase extends Entity {
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health = 20f, absorption;
    protected float maxHealth = 20f;
    private EnumHand activeHand;
    /** The hand that swung last. */
    public EnumHand swingingHand;
    private EntityLivingBase revengeTarget;
    public boolean elytraFlying;

    public EntityLivingBase(World world) {
        super(world);
        preventEntitySpawning = true;
    }

    public float getHealth() { return health; }
    public void setHealth(float v) { health = Math.max(0f, Math.min(v, maxHealth)); }
    public float getMaxHealth() { return maxHealth; }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float v) { absorption = Math.max(0f, v); }
    @Override public boolean isEntityAlive() { return !isDead && health > 0f; }

    public boolean isPotionActive(Potion p) { return effects.containsKey(p); }
    public PotionEffect getActivePotionEffect(Potion p) { return effects.get(p); }
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
    /**
     * Replaces an effect of the same potion; the game combines them, keeping the stronger or
     * longer one, and refuses potions the entity cannot take.
     */
    public void addPotionEffect(PotionEffect e) { effects.put(e.getPotion(), e); }

    /** The hand in use (eating, drawing a bow...), if any. */
    public boolean isHandActive() { return activeHand != null; }
    public EnumHand getActiveHand() { return activeHand == null ? EnumHand.MAIN_HAND : activeHand; }
    public void setActiveHand(EnumHand hand) { activeHand = hand; }

    /**
     * Only records the hand; the game also starts the swing animation.
     */
    public void swingArm(EnumHand hand) { swingingHand = hand; }

    public EntityLivingBase getRevengeTarget() { return revengeTarget; }
    public void setRevengeTarget(EntityLivingBase e) { revengeTarget = e; }

    public boolean isElytraFlying() { return elytraFlying; }

    public ItemStack getItemStackFromSlot(EntityEquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getHeldItemMainhand() { return getItemStackFromSlot(EntityEquipmentSlot.MAINHAND); }
    public ItemStack getHeldItemOffhand() { return getItemStackFromSlot(EntityEquipmentSlot.OFFHAND); }
    /**
     * Always RIGHT here; in the game players report their main-hand setting.
     */
    public EnumHandSide getPrimaryHand() { return EnumHandSide.RIGHT; }

    /** Worn armour, feet first. */
    public Iterable<ItemStack> getArmorInventoryList() {
        List<ItemStack> list = new ArrayList<>();
        for (EntityEquipmentSlot s : new EntityEquipmentSlot[]{EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD})
            list.add(getItemStackFromSlot(s));
        return list;
    }

    /** Sum of the armour points of the worn armour pieces. */
    public int getTotalArmorValue() { return (int) armorSum(false); }

    /** Only ARMOR_TOUGHNESS has a value here: the worn armour's toughness. */
    public IAttributeInstance getEntityAttribute(IAttribute a) { return () -> a == SharedMonsterAttributes.ARMOR_TOUGHNESS ? armorSum(true) : 0.0; }

    /**
     * Reads ItemArmor fields directly; the game takes both from attribute modifiers, which other
     * items and effects can add to.
     */
    private double armorSum(boolean toughness) {
        double total = 0;
        for (ItemStack s : getArmorInventoryList())
            if (s.getItem() instanceof ItemArmor) total += toughness ? ((ItemArmor) s.getItem()).toughness : ((ItemArmor) s.getItem()).damageReduceAmount;
        return total;
    }
}
