/*
 * Client screen shared by the shrine and the essence item. It lays out one "+" button per
 * attribute plus one action button, and draws the client's synced copy of the player stats.
 * Buttons only send an action string to the server and never change stats themselves. The numbers
 * shown are whatever the client copy holds when the screen renders.
 */
package net.ixtanix.ascend.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.ixtanix.ascend.network.PacketHandler;
import net.ixtanix.ascend.player.PlayerStats;
import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShrineScreen extends Screen {
	/**
	 * True when the screen is opened for the essence item; it switches both the title and the
	 * bottom button to respec.
	 */
	private final boolean essenceMode;

	public ShrineScreen(boolean essenceMode) {
		super(Component.m_237115_(essenceMode ? "item.ascend.remembrance_essence" : "block.ascend.shrine_of_remembrance"));
		this.essenceMode = essenceMode;
	}

	@Override
	protected void m_7856_() {
		int x = f_96543_ / 2;
		// Buttons follow ATTRIBUTE_KEYS order, and button i sits at y = 70 + i*14. That is the
		// same row as its text line in the render method: the three header lines sit at 28, 42 and
		// 56, so vigor's line lands at 70.
		for (int i = 0; i < PlayerStats.ATTRIBUTE_KEYS.length; i++) {
			// Copying the key into a local gives each lambda its own key instead of the loop
			// index.
			String attribute = PlayerStats.ATTRIBUTE_KEYS[i];
			m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> PacketHandler.sendToServer(attribute))
					.m_252987_(x + 60, 70 + i * 14, 12, 12).m_253136_());
		}
		// The same string serves as the translation suffix and as the action name that
		// ProgressionEvents.handleAction switches on.
		String action = essenceMode ? "respec" : "level_up";
		m_142416_(Button.m_253074_(Component.m_237115_("ascend.screen." + action), button -> PacketHandler.sendToServer(action))
				.m_252987_(x - 50, f_96544_ - 30, 100, 20).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		int x = f_96543_ / 2;
		graphics.m_280653_(f_96547_, f_96539_, x, 10, 0xFFFFFF);
		// If the capability is absent, only the title is drawn.
		Minecraft.m_91087_().f_91074_.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
			List<Component> lines = new ArrayList<>(List.of(
					Component.m_237110_("ascend.screen.level", stats.getAscendLevel()),
					Component.m_237110_("ascend.screen.knowledge", stats.getKnowledge(), stats.getLevelUpCost()),
					Component.m_237110_("ascend.screen.points", stats.getAvailablePoints())));
			for (String attribute : PlayerStats.ATTRIBUTE_KEYS) {
				lines.add(Component.m_237110_("ascend.weapon_scaling.grade", Component.m_237115_("ascend.attribute." + attribute), stats.getAttributeLevel(attribute)));
			}
			for (int i = 0; i < lines.size(); i++) {
				graphics.m_280488_(f_96547_, lines.get(i).getString(), x - 80, 28 + i * 14, 0xFFFFFF);
			}
		});
	}
}
