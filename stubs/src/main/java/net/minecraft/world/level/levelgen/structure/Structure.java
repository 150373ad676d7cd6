// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class Structure {
	protected Structure(StructureSettings settings) {}
	public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
		return json -> factory.apply(new StructureSettings(json.getAsJsonObject().get("biomes").getAsString()));
	}
	public abstract StructureType<?> m_213658_();
	protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);
	public record StructureSettings(String biomes) {}
	public record GenerationContext(ChunkGenerator f_226622_, Object f_226624_, ChunkPos f_226628_, Object f_226629_) {}
	public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
	/**
	 * No generation point gives an empty list here; Minecraft's generate returns a StructureStart,
	 * the invalid one in that case.
	 */
	public List<StructurePiece> generate(GenerationContext context) {
		StructurePiecesBuilder builder = new StructurePiecesBuilder();
		m_214086_(context).ifPresent(start -> start.generator().accept(builder));
		return builder.pieces;
	}
	public static class StructurePiecesBuilder {
		public final List<StructurePiece> pieces = new ArrayList<>();
		public void m_142679_(StructurePiece piece) { pieces.add(piece); }
	}
}
