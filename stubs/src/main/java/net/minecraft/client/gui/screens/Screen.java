// Minecraft stand-in.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	public final Component f_96539_;
	public final Object f_96547_ = new Object();
	public final List<Button> buttons = new ArrayList<>();
	public int f_96543_, f_96544_;
	protected Screen(Component title) { f_96539_ = title; }
	public void init(int width, int height) { f_96543_ = width; f_96544_ = height; buttons.clear(); m_7856_(); }
	protected void m_7856_() {}
	/**
	 * Draws nothing, not even the added buttons, which the game's Screen renders.
	 */
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	protected <T extends Button> T m_142416_(T widget) { buttons.add(widget); return widget; }
}
