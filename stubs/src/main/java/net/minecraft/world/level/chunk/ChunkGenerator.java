// Minecraft stand-in.
package net.minecraft.world.level.chunk;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChunkGenerator {
	final NoiseColumn column;
	public ChunkGenerator(NoiseColumn column) { this.column = column; }
	/**
	 * Ignores every argument, returning one column for all positions, unlike Minecraft.
	 */
	public NoiseColumn m_214184_(int x, int z, Object level, Object random) { return column; }
	public int m_223221_(int x, int z, Heightmap.Types type, Object level, Object random) {
		for (int y = column.minY() + column.column().length - 1; y >= column.minY(); y--) {
			BlockState state = column.m_183556_(y);
			if (state.m_280296_() || !state.m_60819_().m_76178_()) return y + 1;
		}
		return column.minY();
	}
}
