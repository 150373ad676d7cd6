// Minecraft stand-in: the host presses the key by adding a click.
package net.minecraft.client;

public class KeyMapping {
	public final String name;
	public final int key;
	public int clicks;
	public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; }
	public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
}
