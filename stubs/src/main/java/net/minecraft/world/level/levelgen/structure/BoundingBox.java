// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;
import net.minecraft.core.BlockPos;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
	public boolean m_71051_(BlockPos p) { return p.x() >= minX && p.x() <= maxX && p.y() >= minY && p.y() <= maxY && p.z() >= minZ && p.z() <= maxZ; }
}
