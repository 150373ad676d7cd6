// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;
import com.mojang.serialization.Codec;

public interface StructureType<S extends Structure> {
	Codec<S> codec();
}
