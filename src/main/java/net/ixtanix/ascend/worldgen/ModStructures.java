/*
 * Registers the shrine_of_remembrance structure type under ascend; SimpleShrineStructure reports
 * this entry as its type.
 */
package net.ixtanix.ascend.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "ascend");

    public static final RegistryObject<StructureType<SimpleShrineStructure>> SHRINE =
            STRUCTURE_TYPES.register("shrine_of_remembrance", () -> () -> SimpleShrineStructure.CODEC);
}
