// Forge stand-in.
package net.minecraftforge.eventbus.api;
import java.lang.reflect.*;
import java.util.*;

/**
 * A class here, not an interface as in Forge; unlike Forge, a canceled event still reaches every
 * later listener, since receiveCanceled is absent.
 */
public class IEventBus {
	private record Listener(EventPriority priority, Class<?> type, Method method, Object target) {}
	final List<Listener> listeners = new ArrayList<>();
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe != null && Modifier.isStatic(method.getModifiers()) == statics && method.trySetAccessible()) {
				listeners.add(new Listener(subscribe.priority(), method.getParameterTypes()[0], method, statics ? null : target));
			}
		}
		listeners.sort(Comparator.comparing(Listener::priority));
	}
	public boolean post(Event event) {
		for (Listener listener : listeners) {
			if (!listener.type().isInstance(event)) continue;
			try {
				listener.method().invoke(listener.target(), event);
			} catch (ReflectiveOperationException e) { throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e); }
		}
		return event.isCanceled();
	}
}
