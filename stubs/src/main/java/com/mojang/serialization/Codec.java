// Minecraft stand-in.
package com.mojang.serialization;
import com.google.gson.JsonElement;

public interface Codec<A> {
	/**
	 * Returns the value itself; the library's parse takes DynamicOps and gives a DataResult.
	 */
	A parse(JsonElement json);
}
