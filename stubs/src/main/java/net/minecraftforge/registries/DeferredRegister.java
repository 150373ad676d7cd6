// Forge stand-in.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
	final Registry<T> registry;
	final String modid;
	final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	DeferredRegister(Registry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
	public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name));
		entries.put(object, supplier);
		return object;
	}
	public void register(IEventBus bus) { bus.register(this); }
	@SuppressWarnings("unchecked")
	@SubscribeEvent
	public void onRegister(RegisterEvent event) {
		// Fills the registry and each RegistryObject when this registry's event is posted; unlike
		// Forge, a repeated name is not rejected.
		if (event.registry == registry) entries.forEach((object, supplier) -> registry.entries.put(object.getId(), ((RegistryObject<T>) object).value = supplier.get()));
	}
	public static class RegisterEvent extends Event {
		public final Registry<?> registry;
		public RegisterEvent(Registry<?> registry) { this.registry = registry; }
	}
}
