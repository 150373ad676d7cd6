/*
 * Lowers the anvil cost computed for a player by a fraction that StatEffects derives from the
 * intelligence level. It does nothing when m_9236_().f_46443_ is true or the base cost is not
 * positive.
 */
package net.ixtanix.ascend.event;

import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Reduces anvil repair/combine cost based on player INTELLIGENCE.
 */
@Mod.EventBusSubscriber(modid = "ascend")
public class IntelligenceAnvilEvents {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_9236_().f_46443_) return;

        int baseCost = event.getCost();
        if (baseCost <= 0) return; // Nothing to tweak

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            int intel = stats.getAttributeLevel("intelligence");
            if (intel <= 0) return;

            double reduction = StatEffects.getIntelligenceAnvilCostReduction(intel);
            if (reduction <= 0) return;

            // The cost is floored and kept at least 1: a base of 10 with reduction 0.25 gives
            // floor(7.5) = 7, and a base of 1 stays 1.
            int newCost = (int) Math.max(1, Math.floor(baseCost * (1.0 - reduction)));
            if (newCost < baseCost) {
                event.setCost(newCost);
            }
        });
    }
}
