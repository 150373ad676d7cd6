// Minecraft stand-in.
package net.minecraft.world.level;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseColumn(int minY, BlockState[] column) {
	/**
	 * Out-of-range y throws here; Minecraft returns air.
	 */
	public BlockState m_183556_(int y) { return column[y - minY]; }
}
