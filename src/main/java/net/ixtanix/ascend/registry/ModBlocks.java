/*
 * Registers the shrine block. Using it where level.f_46443_ is false sends that player the request
 * to open the shrine screen. That screen then drives progression through network actions.
 */
package net.ixtanix.ascend.registry;

import net.ixtanix.ascend.network.PacketHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ascend");

	public static final RegistryObject<Block> SHRINE_OF_REMEMBRANCE = BLOCKS.register("shrine_of_remembrance",
			() -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 1200.0F).m_60999_()) {
				@Override
				public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
						InteractionHand hand, BlockHitResult hit) {
					// Only this branch touches the network; the other side just returns the
					// interaction result.
					if (!level.f_46443_) PacketHandler.sendToPlayerOpenShrineUI((ServerPlayer) player);
					return InteractionResult.m_19078_(level.f_46443_);
				}
			});
}
