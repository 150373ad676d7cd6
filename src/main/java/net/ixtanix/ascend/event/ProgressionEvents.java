/*
 * Keeps player stats on the game event bus. It attaches the capability to every Player, copies it
 * across respawn clones, and turns gameplay events into Knowledge through gain. Every mutation,
 * including screen actions arriving from PacketHandler and item uses, goes through change. The
 * predicate's return value decides whether anything is synced, applied or checked.
 */
package net.ixtanix.ascend.event;

import java.util.function.Predicate;

import net.ixtanix.ascend.advancement.AscendAdvancements;
import net.ixtanix.ascend.config.AscendConfig;
import net.ixtanix.ascend.item.RemembranceEssenceItem;
import net.ixtanix.ascend.network.PacketHandler;
import net.ixtanix.ascend.player.PlayerStats;
import net.ixtanix.ascend.player.PlayerStatsProvider;
import net.ixtanix.ascend.player.StatEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PotionItem;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Player stats: attached, kept, raised by Knowledge sources and by the screens' requests.
 */
@Mod.EventBusSubscriber(modid = "ascend")
public final class ProgressionEvents {
	private ProgressionEvents() {}

	@SubscribeEvent
	public static void attachStats(AttachCapabilitiesEvent<Entity> event) {
		// Client and server players both get the capability, so the screen has a client copy to
		// read.
		if (event.getObject() instanceof Player) {
			event.addCapability(ResourceLocation.fromNamespaceAndPath("ascend", "player_stats"), new PlayerStatsProvider());
		}
	}

	@SubscribeEvent
	public static void keepStats(PlayerEvent.Clone event) {
		// The NBT round trip copies the old entity's values into the new entity's own instance
		// instead of sharing one object.
		event.getOriginal().getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(old -> event.getEntity()
				.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> stats.deserializeNBT(old.serializeNBT())));
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		// The always-true predicate forces a sync and reapply without changing anything, so a
		// freshly joined client sees current stats.
		change(event.getEntity(), stats -> true);
	}

	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		change(event.getEntity(), stats -> true);
	}

	@SubscribeEvent
	public static void onKill(LivingDeathEvent event) {
		// Player deaths give nothing. The credited entity may be null or a mob, and change ignores
		// anything that is not a ServerPlayer.
		if (!(event.getEntity() instanceof Player)) gain(event.getSource().m_7639_(), AscendConfig.COMMON.xpPerMobKill);
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		gain(event.getPlayer(), AscendConfig.COMMON.xpPerBlockBreak);
	}

	@SubscribeEvent
	public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
		gain(event.getEntity(), AscendConfig.COMMON.xpPerCraft);
	}

	@SubscribeEvent
	public static void onSmelt(PlayerEvent.ItemSmeltedEvent event) {
		gain(event.getEntity(), AscendConfig.COMMON.xpPerSmelt);
	}

	@SubscribeEvent
	public static void onTrade(TradeWithVillagerEvent event) {
		gain(event.getEntity(), AscendConfig.COMMON.xpPerTrade);
	}

	@SubscribeEvent
	public static void onHurt(LivingHurtEvent event) {
		// Credits the entity that was hurt, not the attacker; hits with zero damage are skipped.
		if (event.getAmount() > 0.0F) gain(event.getEntity(), AscendConfig.COMMON.xpPerDamageTaken);
	}

	@SubscribeEvent
	public static void onWalk(TickEvent.PlayerTickEvent event) {
		// Only the END phase counts, because the event fires for both phases every tick. Movement
		// is credited when the int part of f_19787_ passes that of f_19867_.
		if (event.phase == TickEvent.Phase.END && (int) event.player.f_19787_ > (int) event.player.f_19867_) {
			gain(event.player, AscendConfig.COMMON.xpPerMovement);
		}
	}

	@SubscribeEvent
	public static void onDrink(LivingEntityUseItemEvent.Finish event) {
		if (event.getItem().m_41720_() instanceof PotionItem) gain(event.getEntity(), AscendConfig.COMMON.xpPerPotion);
	}

	public static void handleAction(ServerPlayer player, String action) {
		// Each branch returns whether something changed, and a false result skips the sync.
		change(player, stats -> switch (action) {
			case "level_up" -> stats.levelUp();
			// Because && short-circuits, respec runs only when consume returned true.
			case "respec" -> RemembranceEssenceItem.consume(player) && stats.respec();
			// Any other string, including one a client makes up, goes to spendPoint, which refuses
			// names outside ATTRIBUTE_KEYS.
			default -> stats.spendPoint(action);
		});
	}

	/** After a change on the server the stats are synced to the client, applied and checked. */
	public static void change(Entity entity, Predicate<PlayerStats> change) {
		// Client-side entities and non-players stop here; a null entity fails the instanceof as
		// well.
		if (!(entity instanceof ServerPlayer player)) return;
		player.getCapability(PlayerStatsProvider.PLAYER_STATS).ifPresent(stats -> {
			if (!change.test(stats)) return;
			PacketHandler.sendStats(player, stats);
			StatEffects.applyAll(player);
			AscendAdvancements.checkMilestones(player, stats);
		});
	}

	private static void gain(Entity entity, ForgeConfigSpec.IntValue setting) {
		// Example: xpPerBlockBreak 2 at multiplier 2.0 gives 4. xpPerCraft 1 at 0.4 rounds to 0,
		// which addKnowledge refuses, so nothing is synced.
		int amount = (int) Math.round(setting.get() * AscendConfig.COMMON.xpMultiplier.get());
		change(entity, stats -> stats.addKnowledge(amount));
	}
}
