/*
 * Generates item model files for the ascend namespace during data generation. The two items get
 * flat models textured from ascend:item/ plus their id, and the shrine's block item inherits the
 * block model of the same name.
 */
package net.ixtanix.ascend.datagen;

import net.ixtanix.ascend.registry.ModBlocks;
import net.ixtanix.ascend.registry.ModItems;
import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;

public class AscendItemModelProvider extends ItemModelProvider {
    public AscendItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "ascend", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        assert ModItems.MOONSEYE_TOME.getId() != null;
        basicItem(ModItems.MOONSEYE_TOME.getId().m_135815_());

        basicItem(ModItems.REMEMBRANCE_ESSENCE.getId().m_135815_());

        // The parent is the block model under block/ in this mod, so that model must already exist
        // under the same name.
        withExistingParent(ModBlocks.SHRINE_OF_REMEMBRANCE.getId().m_135815_(),
                modLoc("block/" + ModBlocks.SHRINE_OF_REMEMBRANCE.getId().m_135815_()));
    }

    /**
     * The parent is left unchecked, so no existence test is made for item/generated, and the
     * texture uses a single layer.
     */
    private void basicItem(String name) {
        getBuilder(name)
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", "ascend:item/" + name);
    }

    @Override
    public @NotNull String m_6055_() {
        return "Ascend Item Models";
    }
}
