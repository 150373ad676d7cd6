// Forge stand-in.
package net.minecraftforge.common;
import java.util.*;

public class ForgeConfigSpec {
	final List<ConfigValue<?>> values = new ArrayList<>();
	boolean loaded;
	public boolean isLoaded() { return loaded; }
	/**
	 * Forge fills a spec from its config file; here a test passes one flat map keyed by each
	 * value's full path string.
	 */
	public void load(Map<String, Object> file) { values.forEach(value -> value.load(file.get(value.path))); loaded = true; }
	public static class Builder {
		final ForgeConfigSpec spec = new ForgeConfigSpec();
		public IntValue defineInRange(String path, int def, int min, int max) { return add(new IntValue(spec, path, def, min, max)); }
		public DoubleValue defineInRange(String path, double def, double min, double max) { return add(new DoubleValue(spec, path, def, min, max)); }
		<V extends ConfigValue<?>> V add(V value) { spec.values.add(value); return value; }
		public ForgeConfigSpec build() { return spec; }
	}
	public static class ConfigValue<T> {
		final ForgeConfigSpec spec;
		final String path;
		final T def;
		final double min, max;
		T value;
		ConfigValue(ForgeConfigSpec spec, String path, T def, double min, double max) { this.spec = spec; this.path = path; this.def = def; this.min = min; this.max = max; }
		@SuppressWarnings("unchecked")
		void load(Object raw) { value = raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? (T) (def instanceof Integer ? (Object) n.intValue() : n.doubleValue()) : def; }
		public T get() { if (!spec.loaded) throw new IllegalStateException("Config not yet loaded: " + path); return value; }
		public T getDefault() { return def; }
		public void set(T value) { this.value = value; }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(ForgeConfigSpec spec, String path, int def, int min, int max) { super(spec, path, def, min, max); }
	}
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(ForgeConfigSpec spec, String path, double def, double min, double max) { super(spec, path, def, min, max); }
	}
}
