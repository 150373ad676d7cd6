/*
 * Runs on the client when server packets arrive: one handler opens the shrine screen, and the
 * other overwrites the local player's stats with the received NBT and applies their effects again.
 * syncStats does nothing before a local player exists, and it deserializes before calling applyAll
 * so the effects reflect the new values.
 */
package net.ixtanix.ascend.client;

import net.ixtanix.ascend.client.screen.ShrineScreen;
import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;

public final class ClientPacketHandlers {
    private ClientPacketHandlers() {}

    public static void openShrineScreen(boolean essenceMode) {
        Minecraft.m_91087_().m_91152_(new ShrineScreen(essenceMode));
    }

    public static void syncStats(CompoundTag data) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
            stats.deserializeNBT(data);
            StatEffects.applyAll(player);
        });
    }
}
