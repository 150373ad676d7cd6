// Forge stand-in.
package net.minecraftforge.fml;
import java.util.*;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	/**
	 * A writable public set filled by the host, whereas Forge builds its mod list in the loader.
	 */
	public final Set<String> mods = new LinkedHashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return mods.contains(modId); }
}
