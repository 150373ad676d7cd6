// Minecraft stand-in.
package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public Screen screen;
	public static Minecraft m_91087_() { return INSTANCE; }
	/**
	 * Sizes every screen at 427 by 240 and leaves the old one alone; the game sizes it from the
	 * window and calls removed on the old screen.
	 */
	public void m_91152_(Screen screen) { this.screen = screen; if (screen != null) screen.init(427, 240); }
}
