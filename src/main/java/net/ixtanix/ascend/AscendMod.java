/*
 * Bootstraps the mod. The constructor attaches the block, item, structure type and structure piece
 * registers to the mod event bus, then registers the common config and the network channel. The
 * static subscribers register the player stats capability and wire up the data generators. Every
 * handler here listens on the mod bus rather than the game bus, which is why the class-level
 * subscriber names Bus.MOD.
 */
package net.ixtanix.ascend;

import java.util.List;
import java.util.Set;

import net.ixtanix.ascend.config.AscendConfig;
import net.ixtanix.ascend.datagen.AscendItemModelProvider;
import net.ixtanix.ascend.datagen.ModBlockLootProvider;
import net.ixtanix.ascend.datagen.ModBlockStateProvider;
import net.ixtanix.ascend.datagen.ModBlockTagProvider;
import net.ixtanix.ascend.network.PacketHandler;
import net.ixtanix.ascend.player.PlayerStats;
import net.ixtanix.ascend.registry.ModBlocks;
import net.ixtanix.ascend.registry.ModItems;
import net.ixtanix.ascend.worldgen.ModStructurePieces;
import net.ixtanix.ascend.worldgen.ModStructures;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("ascend")
@Mod.EventBusSubscriber(modid = "ascend", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AscendMod {
	public static final Logger LOGGER = LoggerFactory.getLogger("ascend");

	public AscendMod() {
		// A DeferredRegister only creates its entries once it is attached to this bus; without the
		// attachment its RegistryObjects would never resolve.
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		ModBlocks.BLOCKS.register(modBus);
		ModItems.ITEMS.register(modBus);
		ModStructures.STRUCTURE_TYPES.register(modBus);
		ModStructurePieces.PIECES.register(modBus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AscendConfig.COMMON_SPEC);
		// The channel messages are registered once, during construction, before any packet can be
		// sent or received.
		PacketHandler.register();
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Registering the PlayerStats type is what lets PlayerStatsProvider.PLAYER_STATS resolve
		// to a live capability.
		event.register(PlayerStats.class);
	}

	@SubscribeEvent
	public static void gatherData(GatherDataEvent event) {
		var generator = event.getGenerator();
		var output = generator.getPackOutput();
		var files = event.getExistingFileHelper();
		// Item model and block state providers run only for client data; tag and loot providers
		// run only for server data.
		generator.addProvider(event.includeClient(), new AscendItemModelProvider(output, files));
		generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, files));
		generator.addProvider(event.includeServer(), new ModBlockTagProvider(output, event.getLookupProvider(), files));
		// No loot table is required by name (the empty set), and the single sub-provider builds
		// block loot from ModBlockLootProvider.
		generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
				List.of(new LootTableProvider.SubProviderEntry(ModBlockLootProvider::new, LootContextParamSets.f_81421_))));
	}
}
