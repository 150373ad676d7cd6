// Forge stand-in.
package net.minecraftforge.common.data;
import java.nio.file.*;
import java.util.List;

public record ExistingFileHelper(List<Path> roots) {
	/**
	 * Raw disk paths here; Forge checks by location and pack type.
	 */
	public boolean exists(String path) { return roots.stream().anyMatch(root -> Files.exists(root.resolve(path))); }
}
