// Minecraft stand-in.
package net.minecraft.data;
import com.google.gson.JsonElement;
import java.util.Map;

public interface DataProvider {
	Map<String, JsonElement> files();
	/**
	 * Defaults to the simple class name; in the game every provider must supply its own name.
	 */
	default String m_6055_() { return getClass().getSimpleName(); }
}
