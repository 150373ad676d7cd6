package net.ixtanix.ascend.event;

import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ascend")
public class IntelligencePotionEvents {

    @SubscribeEvent
    public static void onBeneficialEffectAdded(MobEffectEvent.Added event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        MobEffectInstance inst = event.getEffectInstance();
        if (inst == null) return;
        if (inst.m_19544_().m_19483_() != MobEffectCategory.BENEFICIAL) return;
        if (inst.m_19557_() > 12000) return; // effects longer than 12000 ticks are left unchanged

        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            int intel = stats.getAttributeLevel("intelligence");
            if (intel <= 0) return;

            int baseDuration = inst.m_19557_();
            // The anvil cost reduction value also serves as the duration bonus. For example, 3600
            // ticks with a bonus of 0.25 becomes 4500.
            double durBonus = StatEffects.getIntelligenceAnvilCostReduction(intel);
            int newDuration = (int)(baseDuration * (1.0 + durBonus));
            // Truncation can leave short effects unchanged. For example, 3 ticks with a bonus of
            // 0.2 gives 3.6, which the cast turns back into 3.
            if (newDuration <= baseDuration) return;

            // Extend the added instance in place; the entity keeps it once this event returns.
            // The new instance copies the other fields of the original, so only the duration
            // differs.
            inst.m_19558_(new MobEffectInstance(
                    inst.m_19544_(),
                    newDuration,
                    inst.m_19564_(),
                    inst.m_19571_(),
                    inst.m_19572_(),
                    inst.m_19575_()
            ));
        });
    }
}
