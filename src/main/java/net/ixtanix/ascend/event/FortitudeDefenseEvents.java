/*
 * Two handlers read the player's willpower level from the PLAYER_STATS capability and turn it into
 * chances from StatEffects. One can deny a harmful effect before it applies. The other, at tick
 * end every 40 ticks, can remove one harmful effect the player already has. Both return early when
 * player.m_9236_().f_46443_ is true, or when the level or the chance is zero or less.
 */
package net.ixtanix.ascend.event;

import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ascend")
public class FortitudeDefenseEvents {

    // ---- Effect guard on application ----
    @SubscribeEvent
    public static void onHarmfulEffectApplicable(MobEffectEvent.Applicable event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;
        if (event.getEffectInstance() == null) return;

        // Only HARMFUL-category effects are considered; beneficial and neutral ones pass through
        // untouched.
        if (event.getEffectInstance().m_19544_().m_19483_() != MobEffectCategory.HARMFUL) return;

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            int lvl = stats.getAttributeLevel("willpower");
            if (lvl <= 0) return;
            double guardChance = StatEffects.getFortitudeEffectGuardChance(lvl);
            if (guardChance <= 0) return;

            // With a guardChance of 0.25, an m_188500_ value of 0.1 denies the effect and 0.3 lets
            // it apply; DENY leaves the effect unapplied.
            if (player.m_217043_().m_188500_() < guardChance) {
                event.setResult(Event.Result.DENY); // block
            }
        });
    }

    // ---- Cleanse over time ----
    @SubscribeEvent
    public static void onPlayerTickFortitudeCleanse(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        // Only the END phase passes, so each tick is handled once rather than once per phase.
        if (event.phase != TickEvent.Phase.END) return;

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            int lvl = stats.getAttributeLevel("willpower");
            if (lvl <= 0) return;

            // Check once every 40 ticks (two seconds)
            if (player.f_19797_ % 40 != 0) return;

            double cleanseChance = StatEffects.getFortitudeCleanseChance(lvl);
            if (cleanseChance <= 0) return;

            // The check mirrors the guard: it continues only when the value is below
            // cleanseChance. At most one harmful effect is then removed, and since findAny gives
            // no ordering, which one goes is unspecified.
            if (player.m_217043_().m_188500_() >= cleanseChance) return;

            // Find a harmful effect to remove
            player.m_21220_().stream()
                    .filter(inst -> inst.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
                    .findAny()
                    .ifPresent(inst -> player.m_21195_(inst.m_19544_()));
        });
    }
}
