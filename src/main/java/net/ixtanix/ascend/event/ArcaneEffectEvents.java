package net.ixtanix.ascend.event;

import net.ixtanix.ascend.player.PlayerStats;
import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Stretches an effect's duration once, when it is first applied, by the owning player's arcane
 * level.
 */
@Mod.EventBusSubscriber(modid = "ascend")
public final class ArcaneEffectEvents {

    /** Set while a duration is being extended, so the change is not scaled again. */
    private static final ThreadLocal<Boolean> MODIFYING = ThreadLocal.withInitial(() -> false);

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        // Skips calls made while our own duration change runs, client-side levels, and
        // refreshes of an effect already present, so re-applying never compounds the multiplier.
        if (MODIFYING.get() || event.getEntity().m_9236_().f_46443_ || event.getOldEffectInstance() != null) {
            return;
        }

        MobEffectInstance added = event.getEffectInstance();
        // An infinite instance or a non-positive duration has no finite time to scale.
        if (added.m_267577_() || added.m_19557_() <= 0) {
            return;
        }

        boolean beneficialSelf = event.getEntity() instanceof Player
                && added.m_19544_().m_19483_() == MobEffectCategory.BENEFICIAL;
        Player owner;
        if (beneficialSelf) {
            owner = (Player) event.getEntity();
        } else if (added.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
            // Harmful effects scale from the other player who applied them, directly or through a
            // projectile's owner; self-inflicted ones are skipped.
            if (event.getEffectSource() instanceof Player source && source != event.getEntity()) {
                owner = source;
            } else if (event.getEffectSource() instanceof Projectile projectile
                    && projectile.m_19749_() instanceof Player source) {
                if (source == event.getEntity()) return;
                owner = source;
            } else {
                return;
            }
        } else {
            return;
        }

        owner.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            int arcane = stats.getAttributeLevel("arcane");
            if (arcane <= 0) return;
            double multiplier = beneficialSelf
                    ? StatEffects.getArcaneBeneficialDurationMultiplier(arcane)
                    : StatEffects.getArcaneHarmfulDurationMultiplier(arcane);
            // Changes the event's instance, since that is the one the entity keeps.
            int old = added.m_19557_();
            // Example: 200 ticks at 1.5 gives 300. Math.min clamps before the int cast so a huge
            // product cannot wrap negative.
            int adjusted = (int) Math.min(Integer.MAX_VALUE, Math.round(old * multiplier));
            // Only lengthens; a multiplier at or below 1 leaves the duration alone.
            if (adjusted > old) {
                // Any Added event raised inside the update returns at the first check; finally
                // clears the flag even if the update throws.
                MODIFYING.set(true);
                try {
                    added.m_267696_(duration -> adjusted);
                } finally {
                    MODIFYING.set(false);
                }
            }
        });
    }
}
