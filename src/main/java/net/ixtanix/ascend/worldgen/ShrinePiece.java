/*
 * Models a shrine as a single stored block position. A new piece is built from a position during
 * generation, and a saved one is rebuilt from a tag whose x, y and z integers are the ones the
 * save method writes. The placement method sets the shrine block there, but only when the box it
 * is given accepts that position.
 */
package net.ixtanix.ascend.worldgen;

import net.ixtanix.ascend.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public class ShrinePiece extends StructurePiece {

    private final BlockPos pos;

    public ShrinePiece(BlockPos pos) {
        // Depth 0 and a box one block wide that reaches five below and five above the position
        // along the coordinate saved as y.
        super(ModStructurePieces.SHRINE_PIECE.get(), 0,
                new BoundingBox(pos.m_123341_(), pos.m_123342_() - 5, pos.m_123343_(),
                        pos.m_123341_(), pos.m_123342_() + 5, pos.m_123343_()));
        this.pos = pos;
    }

    public ShrinePiece(StructurePieceSerializationContext ctx, CompoundTag tag) {
        // The base constructor restores its own fields from the tag; this piece then reads only
        // the three keys it wrote itself.
        super(ModStructurePieces.SHRINE_PIECE.get(), tag);
        this.pos = new BlockPos(
                tag.m_128451_("x"),
                tag.m_128451_("y"),
                tag.m_128451_("z"));
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag) {
        // These key names must stay in step with the tag-reading constructor, or loaded shrines
        // land at the wrong position.
        tag.m_128405_("x", pos.m_123341_());
        tag.m_128405_("y", pos.m_123342_());
        tag.m_128405_("z", pos.m_123343_());
    }

    @Override
public void m_213694_(WorldGenLevel level,
                      StructureManager manager,
                      ChunkGenerator generator,
                      RandomSource random,
                      BoundingBox box,
                      ChunkPos chunkPos,
                      BlockPos structurePos) {

    // The block is set only when the passed box accepts pos; otherwise this call writes nothing.
    if (box.m_71051_(pos)) {
        // Places the default state of the shrine block with flag value 3.
        level.m_7731_(pos, ModBlocks.SHRINE_OF_REMEMBRANCE.get().m_49966_(), 3);
    }
}


}
