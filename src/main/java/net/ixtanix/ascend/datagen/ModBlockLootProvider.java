/*
 * Defines block loot tables for data generation. Only the shrine is covered, and its table yields
 * the remembrance essence item.
 */
package net.ixtanix.ascend.datagen;

import java.util.Set;

import net.ixtanix.ascend.registry.ModBlocks;
import net.ixtanix.ascend.registry.ModItems;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

public class ModBlockLootProvider extends BlockLootSubProvider {
    public ModBlockLootProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // The shrine drops a remembrance essence rather than itself.
        m_247577_(ModBlocks.SHRINE_OF_REMEMBRANCE.get(),
                m_247033_(ModItems.REMEMBRANCE_ESSENCE.get()));
    }

    /**
     * Lists the blocks this provider covers; it matches the single block given a table above.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        return Set.of(ModBlocks.SHRINE_OF_REMEMBRANCE.get());
    }
}
