// Minecraft stand-in.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.ChatFormatting;

public class Component {
	public static final Map<String, String> LANG = new HashMap<>();
	final String text;
	final Object[] args;
	private Component(String text, Object[] args) { this.text = text; this.args = args; }
	public static Component m_237113_(String text) { return new Component(text, null); }
	public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
	public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
	public Component m_6881_() { return new Component(text, args); }
	/**
	 * Returns itself without the formatting, which the game stores in the component's style.
	 */
	public Component m_130940_(ChatFormatting format) { return this; }
	public String getString() {
		if (args == null) return text;
		Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
		return String.format(LANG.getOrDefault(text, text), shown);
	}
}
