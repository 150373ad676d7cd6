/*
 * Registers the V key for opening stats on the mod bus through register, and the nested KeyInput
 * class polls that key once per client tick on the Forge bus.
 */
package net.ixtanix.ascend.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "ascend", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {
    public static final KeyMapping OPEN_STATS =
        new KeyMapping("key.ascend.open_stats", GLFW.GLFW_KEY_V, "key.categories.inventory");

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(OPEN_STATS);
    }

    /** On the Forge bus: each press opens the shrine screen. */
    @Mod.EventBusSubscriber(modid = "ascend", value = Dist.CLIENT)
    public static class KeyInput {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so the key is polled once per tick rather than twice.
            if (event.phase != TickEvent.Phase.END) return;
            // m_90859_ is looped until it returns false, so presses queued since the last tick are
            // all used up here instead of carrying into later ticks. The screen opens in normal
            // mode, not essence mode.
            while (OPEN_STATS.m_90859_()) {
                ClientPacketHandlers.openShrineScreen(false);
            }
        }
    }
}
