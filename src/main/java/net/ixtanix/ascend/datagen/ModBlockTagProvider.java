/*
 * Adds the shrine block to two vanilla block tags during data generation, under the ascend mod id.
 * The holder lookup future is only passed to the parent.
 */
package net.ixtanix.ascend.datagen;

import java.util.concurrent.CompletableFuture;

import net.ixtanix.ascend.registry.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, ExistingFileHelper existing) {
        super(output, provider, "ascend", existing);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // These are two separate tags, so the shrine ends up listed in both.
        m_206424_(BlockTags.f_144282_).m_255245_(ModBlocks.SHRINE_OF_REMEMBRANCE.get());
        m_206424_(BlockTags.f_144284_).m_255245_(ModBlocks.SHRINE_OF_REMEMBRANCE.get());
    }
}
