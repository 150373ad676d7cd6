// Minecraft stand-in: the registry keys are the registries here.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public class Registries {
	public static final Registry<StructurePieceType> f_256786_ = new Registry<>();
	public static final Registry<StructureType<?>> f_256938_ = new Registry<>();
}
