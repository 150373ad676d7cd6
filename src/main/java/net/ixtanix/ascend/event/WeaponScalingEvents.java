package net.ixtanix.ascend.event;

import com.google.common.collect.Multimap;

import net.ixtanix.ascend.api.event.ArmorPenetrationEvent;
import net.ixtanix.ascend.config.AscendConfig;
import net.ixtanix.ascend.player.PlayerStats;
import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.ixtanix.ascend.scaling.ScalingGrade;
import net.ixtanix.ascend.scaling.WeaponScaling;
import net.ixtanix.ascend.scaling.WeaponScalingRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Bridges the weapon scaling formulas into actual damage.
 */
@Mod.EventBusSubscriber(modid = "ascend")
public final class WeaponScalingEvents {

    /** Key into PersistentData — the id of the weapon that shot the arrow. */
    private static final String PROJECTILE_WEAPON_TAG = "ascend:scaling_weapon";

    /** Arrows go through the event bus without the original context of the shot, so we record the bow ourselves. */
    @SubscribeEvent
    public static void rememberProjectileWeapon(EntityJoinLevelEvent event) {
        // Weapons are recorded only on server-side levels.
        if (event.getLevel().f_46443_) return;
        // Thrown tridents are excluded here because resolveWeapon maps them to a fixed item.
        if (!(event.getEntity() instanceof AbstractArrow arrow) || arrow instanceof ThrownTrident) return;
        if (!(arrow.m_19749_() instanceof Player player)) return;

        ItemStack bow = player.m_21205_();
        // The main-hand item at spawn time is taken as the shooter, and only the two accepted item
        // kinds are recorded.
        if (!bow.m_150930_(Items.f_42411_) && !bow.m_150930_(Items.f_42717_)) return;

        ResourceLocation id = ForgeRegistries.ITEMS.getKey(bow.m_41720_());
        if (id == null) return;
        arrow.getPersistentData().m_128359_(PROJECTILE_WEAPON_TAG, id.toString());
    }

    @SubscribeEvent
    public static void addWeaponScaling(LivingHurtEvent event) {
        Entity directSource = event.getSource().m_7640_();
        // Only hits whose causing entity is a player count, never the player hitting
        // themselves.
        if (!(event.getSource().m_7639_() instanceof Player player) || player.m_9236_().f_46443_
                || event.getEntity() == player) return;

        Item weapon = resolveWeapon(player, directSource);
        WeaponScaling scaling = weapon == null ? null : WeaponScalingRegistry.get(weapon);
        // A weapon with no registered scaling leaves the damage unchanged.
        if (scaling == null) return;

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            // For arrows, scale from the damage the arrow dealt. For melee weapons we reconstruct
            // their base from the attack damage attribute.
            double baseWeaponDamage = directSource instanceof AbstractArrow
                    ? event.getAmount()
                    : physicalBase(new ItemStack(weapon), event.getAmount());
            // For melee, physicalBase is capped at the event damage, so the scaled base never
            // exceeds the actual hit.
            double bonus = WeaponScalingRegistry.calculateWeaponScalingBonus(baseWeaponDamage, scaling, stats);
            if (bonus > 0) event.setAmount((float) (event.getAmount() + bonus));
        });
    }

    /**
     * Player attacks ignore part of the target's armour points rather than directly changing the health lost.
     * The lowest priority lets other damage modifiers observe the original damage first.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void applyArmorPenetration(LivingHurtEvent event) {
        // Tagged damage types, zero damage and targets whose armour value is not positive get no
        // penetration.
        if (!(event.getSource().m_7639_() instanceof Player player) || player.m_9236_().f_46443_
                || event.getEntity() == player || event.getSource().m_269533_(DamageTypeTags.f_268490_)
                || event.getAmount() <= 0.0F || event.getEntity().m_21230_() <= 0) return;

        Entity directSource = event.getSource().m_7640_();

        Item weapon = resolveWeapon(player, directSource);
        WeaponScaling scaling = weapon == null ? null : WeaponScalingRegistry.get(weapon);
        ItemStack effectiveWeapon = weapon == null ? ItemStack.f_41583_ : new ItemStack(weapon);

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            // Strength adds base penetration only if the weapon has a strength grade; listeners
            // can still raise it from zero.
            double base = scaling == null || scaling.grade("strength") == ScalingGrade.NONE
                    ? 0.0
                    : StatEffects.getStrengthArmorPenetration(stats.getAttributeLevel("strength"));
            ArmorPenetrationEvent penetrationEvent = new ArmorPenetrationEvent(
                    player, event.getEntity(), event.getSource(), effectiveWeapon, base, configuredArmorPenetrationCap());
            // The cap goes into the event and the effective value is read back after listeners
            // have run.
            MinecraftForge.EVENT_BUS.post(penetrationEvent);
            double penetration = penetrationEvent.getEffectiveArmorPenetration();
            if (penetration <= 0.0) return;

            // Damage is raised rather than armour lowered, so the later armour step still runs
            // against full armour.
            event.setAmount(getPreArmorDamageForReducedArmor(event.getEntity(), event.getAmount(), penetration));
        });
    }

    static float getPreArmorDamageForReducedArmor(LivingEntity target, float incomingDamage, double penetration) {
        // Negative armour or toughness is treated as zero.
        float armor = Math.max(0.0F, target.m_21230_());
        float toughness = (float) Math.max(0.0, target.m_21133_(Attributes.f_22285_));
        return getPreArmorDamageForReducedArmor(incomingDamage, armor, toughness, penetration);
    }

    /**
     * Finds the pre-armor damage that, against the full armor, deals what the incoming damage would deal
     * against armor reduced by the penetration fraction. Searched by doubling and then bisection.
     */
    static float getPreArmorDamageForReducedArmor(
            float incomingDamage, float armor, float toughness, double penetration) {
        // Penetration is clamped to 0..1. Example: armour 20 at 0.25 penetration gives 15.
        float reducedArmor = armor * (1.0F - (float) Math.max(0.0, Math.min(1.0, penetration)));
        float desiredPostArmor = CombatRules.m_19272_(
                incomingDamage, reducedArmor, toughness);
        // If reduced armour does not raise the post-armour damage, returns unchanged; otherwise
        // the search below starts strictly below the target.
        if (desiredPostArmor <= CombatRules.m_19272_(incomingDamage, armor, toughness)) {
            return incomingDamage;
        }

        float low = incomingDamage;
        // Adding 1 keeps high above low for small amounts, e.g. 0.5 gives 1.5.
        float high = Math.max(incomingDamage + 1.0F, incomingDamage * 2.0F);
        while (CombatRules.m_19272_(high, armor, toughness) < desiredPostArmor
                && high < Float.MAX_VALUE / 4.0F) {
            high *= 2.0F;
        }
        // 32 halvings shrink the range by 2^32, past float precision.
        for (int i = 0; i < 32; i++) {
            float middle = low + (high - low) * 0.5F;
            if (CombatRules.m_19272_(middle, armor, toughness) < desiredPostArmor) {
                low = middle;
            } else {
                high = middle;
            }
        }
        // Returns high, the smallest value found whose post-armour damage reaches the target, so
        // the hit never falls short.
        return high;
    }

    private static double configuredArmorPenetrationCap() {
        // Uses the default until the config is loaded, so hits that arrive early still get a cap.
        return AscendConfig.COMMON_SPEC.isLoaded()
                ? AscendConfig.COMMON.armorPenetrationCap.get()
                : AscendConfig.COMMON.armorPenetrationCap.getDefault();
    }

    /**
     * Determines which weapon did the hit so we can apply its scaling.
     */
    private static Item resolveWeapon(Player player, Entity directSource) {
        // Firework rockets never scale and thrown tridents count as the trident item. Arrows use the weapon
        // recorded when they were shot, falling back to a held bow or crossbow.
        if (directSource instanceof FireworkRocketEntity) return null;
        if (directSource instanceof ThrownTrident) return Items.f_42713_;
        ItemStack held = player.m_21205_();
        if (directSource instanceof AbstractArrow) {
            String stored = directSource.getPersistentData().m_128461_(PROJECTILE_WEAPON_TAG);
            ResourceLocation storedId = ResourceLocation.m_135820_(stored);
            // A stored id that does not parse or no longer names a registered item falls back to
            // the held-item check.
            if (storedId != null && ForgeRegistries.ITEMS.containsKey(storedId)) {
                return ForgeRegistries.ITEMS.getValue(storedId);
            }
            return held.m_150930_(Items.f_42411_) || held.m_150930_(Items.f_42717_) ? held.m_41720_() : null;
        }
        // Held items scale only direct player hits; other direct entities get no weapon.
        if (directSource == player && !held.m_41619_()) return held.m_41720_();
        return null;
    }

    /** Attack damage of the weapon per vanilla (base 1 plus its additive modifiers), capped at the event's damage. */
    private static double physicalBase(ItemStack stack, float eventDamage) {
        Multimap<Attribute, AttributeModifier> mods = stack.m_41638_(EquipmentSlot.MAINHAND);
        // Only ADDITION modifiers are summed. Example: +6 gives 7, which an event damage of 4 caps
        // to 4.
        double add = mods.get(Attributes.f_22281_).stream()
                .filter(m -> m.m_22217_() == AttributeModifier.Operation.ADDITION)
                .mapToDouble(AttributeModifier::m_22218_)
                .sum();
        return Math.max(0.0, Math.min(eventDamage, 1.0 + add));
    }
}
