// Forge stand-in.
package net.minecraftforge.event;
import java.util.*;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
	public final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();
	/**
	 * Takes only JSON listeners here; Forge accepts any PreparableReloadListener.
	 */
	public void addListener(SimpleJsonResourceReloadListener listener) { listeners.add(listener); }
}
