// Minecraft stand-in.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final List<String> lines = new ArrayList<>();
	/**
	 * Records the text instead of drawing it and returns x, not the end x that the game returns.
	 */
	public int m_280488_(Object font, String text, int x, int y, int color) { lines.add(text); return x; }
	public void m_280653_(Object font, Component text, int x, int y, int color) { lines.add(text.getString()); }
}
