/*
 * Places at most one shrine per candidate chunk. The search takes a block position from the chunk
 * position, replaces its height with the generator's WORLD_SURFACE_WG height for that column, then
 * tests the block just beneath. A passing spot yields a stub whose builder adds one ShrinePiece
 * there; a failing one yields no structure. CODEC builds instances from settings, and the type
 * getter returns the registered SHRINE entry, which itself returns CODEC.
 */
package net.ixtanix.ascend.worldgen;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class SimpleShrineStructure extends Structure {

    public static final Codec<SimpleShrineStructure> CODEC =
            m_226607_(SimpleShrineStructure::new);

    public SimpleShrineStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.SHRINE.get();
    }

    @Override
    protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext ctx) {
    // Only the x and z of this position are used; its height is replaced below.
    BlockPos pos = ctx.f_226628_().m_151394_(0);

    int y = ctx.f_226622_().m_223221_(
            pos.m_123341_(),
            pos.m_123343_(),
            Heightmap.Types.WORLD_SURFACE_WG,
            ctx.f_226629_(),
            ctx.f_226624_()
    );

    // The shrine sits at the surface height found above.
    BlockPos finalPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());

    if (!isValidShrineLocation(ctx, finalPos)) {
        // An empty result means this chunk gets no shrine.
        return Optional.empty();
    }

    return Optional.of(new Structure.GenerationStub(
            finalPos,
            builder -> builder.m_142679_(new ShrinePiece(finalPos))
    ));
}


    // The block below the shrine must hold no fluid, be solid, not replaceable and not in the excluded tags.
    private boolean isValidShrineLocation(Structure.GenerationContext ctx, BlockPos pos) {
    NoiseColumn column = ctx.f_226622_().m_214184_(
            pos.m_123341_(),
            pos.m_123343_(),
            ctx.f_226629_(),
            ctx.f_226624_()
    );
    // Reads the block one below the shrine position from the generator's column, before any blocks
    // exist in the level.
    BlockState groundState = column.m_183556_(pos.m_123342_() - 1);

    if (!groundState.m_60819_().m_76178_()) {
        return false;
    }

    if (!groundState.m_280296_()) {
        return false;
    }

    if (groundState.m_247087_()) {
        return false;
    }

    // Any one of these three tags is enough to reject the spot.
    if (groundState.m_204336_(BlockTags.f_13029_)
            || groundState.m_204336_(BlockTags.f_144279_)
            || groundState.m_204336_(BlockTags.f_13035_)) {
        return false;
    }

    return true;
}


}
