/*
 * Generates the shrine's blockstate and a matching block item model from a hand-made model at
 * block/shrine_of_remembrance in the ascend namespace.
 */
package net.ixtanix.ascend.datagen;

import net.ixtanix.ascend.registry.ModBlocks;
import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "ascend", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // getExistingFile requires that model file to be present, checked through the
        // existing-file helper passed in.
        ModelFile shrineModel = models().getExistingFile(modLoc("block/shrine_of_remembrance"));
        simpleBlockWithItem(ModBlocks.SHRINE_OF_REMEMBRANCE.get(), shrineModel);
    }
}
