/*
 * Registers, under the ascend namespace, the piece type that both ShrinePiece constructors fetch,
 * so this register must be active before any shrine piece is built or loaded.
 */
package net.ixtanix.ascend.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructurePieces {

    public static final DeferredRegister<StructurePieceType> PIECES =
            DeferredRegister.create(Registries.f_256786_, "ascend");

    public static final RegistryObject<StructurePieceType> SHRINE_PIECE =
            PIECES.register("shrine_piece", () -> ShrinePiece::new);

}
