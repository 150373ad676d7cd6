// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.*;

public abstract class StructurePiece {
	final StructurePieceType type;
	/**
	 * Depth and box are dropped here; Minecraft keeps both and also writes box, orientation and
	 * depth into the tag.
	 */
	protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) { this.type = type; }
	public StructurePiece(StructurePieceType type, CompoundTag tag) { this.type = type; }
	public CompoundTag createTag(StructurePieceSerializationContext context) {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("id", Registries.f_256786_.getKey(type).toString());
		m_183620_(context, tag);
		return tag;
	}
	protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);
	public abstract void m_213694_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator,
			RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);
}
