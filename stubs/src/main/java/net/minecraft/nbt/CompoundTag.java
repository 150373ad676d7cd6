// Minecraft stand-in.
package net.minecraft.nbt;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable only for the stub byte buffer; the game's tags write themselves as NBT.
 */
public class CompoundTag implements Serializable {
	final HashMap<String, Object> values = new HashMap<>();
	public void m_128405_(String key, int value) { values.put(key, value); }
	public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public void m_128359_(String key, String value) { values.put(key, value); }
	public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
	public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
}
