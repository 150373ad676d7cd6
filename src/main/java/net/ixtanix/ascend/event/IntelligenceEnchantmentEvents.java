/*
 * Scales an enchanting level down by the same intelligence fraction used for anvil costs. It
 * applies that fraction for the player m_45924_ returns within 5.0 of the block centre on a
 * ServerLevel.
 */
package net.ixtanix.ascend.event;

import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ascend")
public class IntelligenceEnchantmentEvents {

    @SubscribeEvent
    public static void onEnchantmentLevelSet(EnchantmentLevelSetEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        // Identify the enchanting player if present.
        Player player = level.m_45924_(event.getPos().m_123341_() + 0.5,
                event.getPos().m_123342_() + 0.5,
                event.getPos().m_123343_() + 0.5,
                5.0, false);
        // Without such a player the original level stands.
        if (player == null) return;

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            int lvl = stats.getAttributeLevel("intelligence");
            if (lvl <= 0) return;

            int originalLevel = event.getOriginalLevel();
            if (originalLevel <= 0) return;

            double reduction = StatEffects.getIntelligenceAnvilCostReduction(lvl);
            // The level is floored and kept at least 1: an original of 30 with reduction 0.2 gives
            // 24, and an original of 1 stays 1. Unlike the anvil handler, the level is set even
            // when unchanged.
            int newLevel = (int) Math.max(1, Math.floor(originalLevel * (1.0 - reduction)));

            event.setEnchantLevel(newLevel);
        });
    }
}
