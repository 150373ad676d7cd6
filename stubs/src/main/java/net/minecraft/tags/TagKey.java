// Minecraft stand-in.
package net.minecraft.tags;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a location; Minecraft's TagKey also names its registry.
 */
public record TagKey<T>(ResourceLocation location) {
	static <T> TagKey<T> of(String path) { return new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", path)); }
}
