/*
 * Exercises the whole mod on Host. It writes a config file, starts the host, and registers this
 * class so its ArmorPenetrationEvent listener runs. Tests share one host player, one level and the
 * static config, so a test that changes a config value resets it before returning. Helpers change
 * stats through their NBT format, post events on the Forge bus, press screen buttons by label and
 * measure damage as health lost from 20.
 */
package net.ixtanix.ascend;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.ixtanix.ascend.api.event.ArmorPenetrationEvent;
import net.ixtanix.ascend.compat.AscendMMCompat;
import net.ixtanix.ascend.config.AscendConfig;
import net.ixtanix.ascend.datagen.ModBlockStateProvider;
import net.ixtanix.ascend.player.*;
import net.ixtanix.ascend.registry.*;
import net.ixtanix.ascend.scaling.WeaponScalingRegistry;
import net.ixtanix.mindmotion.player.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.*;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

class AscendTest {
	@TempDir
	static Path dir;
	/**
	 * Read by addPenetration; it lifts the armour penetration cap only inside the weapon grade
	 * test.
	 */
	static boolean uncapped;
	static final MobEffect POISON = new MobEffect(MobEffectCategory.HARMFUL), SPEED = new MobEffect(MobEffectCategory.BENEFICIAL);

	@BeforeAll
	static void start() throws Exception {
		// xpMultiplier = -3.0 lies outside its 0..1000 range, so loading falls back to the default
		// 1.0.
		Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("ascend-common.toml"), "xpPerTrade = 7\nxpMultiplier = -3.0\n");
		Host.gameDir = dir;
		Host.start(false);
		MinecraftForge.EVENT_BUS.register(AscendTest.class);
	}

	@Test
	void modLoadsWithItsConfig() {
		// Counts the items that WeaponScalingRegistry has a scaling entry for; 33 are expected.
		assertEquals(33, ForgeRegistries.ITEMS.entries.values().stream().filter(item -> WeaponScalingRegistry.get(item) != null).count());
		assertEquals(List.of(7, 1.0), List.of(AscendConfig.COMMON.xpPerTrade.get(), AscendConfig.COMMON.xpMultiplier.get()));
	}

	@Test
	void statsAreKeptSyncedAndApplied() {
		ServerPlayer dead = player(), respawned = player(), player = Host.player;
		// A fresh player starts at level 1 with no Knowledge and every attribute at 0.
		assertEquals(List.of(1, 0, 0), List.of(stats(dead).getAscendLevel(), stats(dead).getKnowledge(), stats(dead).getAttributeLevel("mind")));
		set(dead, "arcane", 7);
		// Clone copies the dead entity's stats into the respawned one, including the arcane 7 set
		// just before.
		post(new PlayerEvent.Clone(respawned, dead));
		assertEquals(7, stats(respawned).getAttributeLevel("arcane"));
		set(player, "vigor", 50);
		set(player, "agility", 100);
		// The respawn event runs change, and its sync should reach the client player read below.
		post(new PlayerEvent.PlayerRespawnEvent(player));
		StatEffects.applyAll(player);
		assertEquals(50, stats(Minecraft.m_91087_().f_91074_).getAttributeLevel("vigor"));
		// 20 base health plus the bonus of 20 times normalized vigor.
		assertEquals(20 + 20 * AttributeScaling.getNormalizedAttributeValue(50), player.m_21233_(), 1e-4);
		// 0.1 base speed times (1 + 0.1 * normalized agility) gives 0.11, so the normalized value
		// of 100 is 1.0.
		assertEquals(0.11, player.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test
	void willpowerRefusesAndCleansesHarmfulEffects() {
		ServerPlayer weak = player(), strong = player();
		set(strong, "willpower", 100);
		strong.random = new RandomSource(1);
		int refused = 0;
		for (int i = 0; i < 1000; i++) {
			// A zero duration means the effect was refused.
			refused += effect(strong, POISON, 200, null) == 0 ? 1 : 0;
			// Beneficial effects are never refused, and a player without willpower always takes
			// poison.
			assertTrue(effect(strong, SPEED, 200, null) > 0 && effect(weak, POISON, 200, null) > 0);
		}
		// Willpower 100 gives a 0.3 chance, so about 300 of 1000 draws refuse.
		assertTrue(refused > 250 && refused < 350, "refused " + refused);
		// twin shares seed 2 with the player's fresh random, so its draws mirror the cleanse rolls
		// made for the player.
		RandomSource twin = new RandomSource(2);
		strong.random = new RandomSource(2);
		for (int tick = 1; strong.m_21124_(POISON) != null; tick++) {
			strong.f_19797_ = weak.f_19797_ = tick;
			// A cleanse is expected only on every 40th tick, and only when the mirrored draw is
			// under 0.25.
			boolean cleansed = tick % 40 == 0 && twin.m_188500_() < 0.25;
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, strong));
			post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, weak));
			assertEquals(cleansed, strong.m_21124_(POISON) == null);
		}
		// The weak player's poison remains, so cleansing comes only from willpower.
		assertNotNull(weak.m_21124_(POISON));
	}

	@Test
	void playerAscendsAtTheShrine() {
		ServerPlayer player = Host.player;
		PlayerStats stats = stats(player);
		// Loading a fresh PlayerStats tag resets the shared host player to level 1 with nothing
		// spent.
		stats.deserializeNBT(new PlayerStats().serializeNBT());
		// Ten kills at xpPerMobKill 10 give exactly the 100 Knowledge that level 1 costs.
		for (int i = 0; i < 10; i++) new LivingEntity(Host.LEVEL).m_6469_(new DamageSource(player, player, false), 50);
		// Using the shrine on the server side sends OpenScreen(false); the next assertion reads
		// the screen that results.
		ModBlocks.SHRINE_OF_REMEMBRANCE.get().m_6227_(null, Host.LEVEL, null, player, InteractionHand.MAIN_HAND, null);
		assertTrue(has(player, "knowledge_100") && Host.screen().containsAll(List.of("Level: 1", "Knowledge: 100 / 100", "Points: 0", "Arcane: 0")));
		// Level 1 costs 100, leaving 0 Knowledge and 15 points at level 2.
		press("Level Up");
		assertTrue(has(player, "first_steps") && Host.screen().contains("Points: 15"));
		// press picks the first "+", which is vigor; 15 presses spend every point and the 16th is
		// refused.
		for (int i = 0; i < 16; i++) press("+");
		// Level 2 costs 200 and Knowledge is 0, so this press changes nothing.
		press("Level Up");
		assertEquals(List.of(2, 15, 0), List.of(stats.getAscendLevel(), stats.getAttributeLevel("vigor"), stats.getAvailablePoints()));
		player.hands[1] = new ItemStack(ModItems.REMEMBRANCE_ESSENCE.get(), 2);
		// Using the essence from the off hand is expected to open the essence-mode screen, since
		// the Respec button pressed next exists only there.
		ModItems.REMEMBRANCE_ESSENCE.get().m_7203_(Host.LEVEL, player, InteractionHand.OFF_HAND);
		press("Respec");
		player.hands[1].count--;
		// The assertion below expects only one respec to be counted across these two presses.
		press("Respec");
		// Respec clears vigor, so points return to (2 - 1) * 15 = 15.
		assertEquals(List.of(0, 15, 1), List.of(stats.getAttributeLevel("vigor"), stats.getAvailablePoints(), stats.getRespecCount()));
		// Rebuilding vigor 15 matches the last build exactly, at distance 0.
		for (int i = 0; i < 15; i++) press("+");
		ModItems.MOONSEYE_TOME.get().m_7203_(Host.LEVEL, player, InteractionHand.MAIN_HAND);
		assertTrue(has(player, "definition_of_insanity") && has(player, "read_moonseye_tome"));
		Minecraft.m_91087_().m_91152_(null);
		// A click on the first key mapping, handled on the client tick, is expected to reopen the
		// shrine screen.
		Host.KEYS.get(0).clicks++;
		post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertTrue(Host.screen().contains("[Level Up]"));
		AscendConfig.COMMON.xpMultiplier.set(2.0);
		post(new BlockEvent.BreakEvent(player));
		AscendConfig.COMMON.xpMultiplier.set(30.0);
		post(new TradeWithVillagerEvent(player));
		// 4 from the block break (2 * 2.0) plus 210 from the trade (7 * 30.0) gives 214.
		assertTrue(stats.getKnowledge() == 214 && has(player, "game_journalist_mode"));
		// Restores the shared config so later tests see the default multiplier.
		AscendConfig.COMMON.xpMultiplier.set(1.0);
	}

	@Test
	void weaponGradesScaleHitsAndPierceArmour() throws Exception {
		ServerPlayer player = player();
		ItemStack sword = new ItemStack(Host.item("minecraft:iron_sword")), stick = new ItemStack(Host.item("minecraft:stick"));
		// With no stats the sword deals its plain 6.
		assertEquals(6, hit(player, player, sword, 0, 6), 1e-4);
		set(player, "strength", 100);
		// Strength 100 at grade C (0.3) adds 30%: 6 * 1.3 = 7.8.
		assertEquals(7.8, hit(player, player, sword, 0, 6), 1e-4);
		set(player, "agility", 100);
		// The shot is given 9 damage, and 13.5 is the expected result with both attributes at 100.
		assertEquals(13.5, hit(player, shoot(player), sword, 0, 9), 1e-4);
		// Melee damage is 6 * 1.6 = 9.6. Against 20 armour, 0.5 strength penetration plus the
		// listener's 0.3 is capped at 0.5, leaving 10 armour.
		assertEquals(CombatRules.m_19272_(9.6F, 10, 0), hit(player, player, sword, 20, 6), 1e-3);
		uncapped = true;
		// Uncapped, 0.8 penetration leaves 20 * 0.2 = 4 armour.
		assertEquals(CombatRules.m_19272_(9.6F, 4, 0), hit(player, player, sword, 20, 6), 1e-3);
		// The shot keeps 14 = 20 * 0.7 armour, so only the listener's 0.3 applies to it.
		assertEquals(CombatRules.m_19272_(13.5F, 14, 0), hit(player, shoot(player), sword, 20, 9), 1e-3);
		uncapped = false;
		// The sword carries grade C in strength and agility; the stick has no scaling and gets no
		// tooltip lines.
		assertEquals(List.of("Weapon Scaling", "Strength: C", "Agility: C"), tooltip(sword));
		assertEquals(List.of(), tooltip(stick));
		Path pack = Files.createDirectories(dir.resolve("pack/data/test/weapon_scaling"));
		Files.writeString(pack.resolve("x.json"), "{\"item\":\"minecraft:stick\",\"scaling\":{\"strength\":\"S\"}}");
		// y.json is not an object; the reload is expected to skip it and still load x.json.
		Files.writeString(pack.resolve("y.json"), "[\"not an object\"]");
		Host.reload(dir.resolve("pack"));
		assertEquals(List.of("Weapon Scaling", "Strength: S"), tooltip(stick));
		// Strength 100 at grade S (0.6) turns the stick's 1 damage into 1.6.
		assertEquals(1.6, hit(player, player, stick, 0, 1), 1e-4);
	}

	@SubscribeEvent
	public static void addPenetration(ArmorPenetrationEvent event) {
		// Adds 0.3 penetration to every hit posted while this class is registered.
		event.addArmorPenetration(0.3);
		if (uncapped) event.disableCap();
	}

	@Test
	void arcaneAndIntelligenceChangeEffectsAndCosts() {
		ServerPlayer player = player(), other = player();
		set(player, "arcane", 100);
		// Arcane 100 stretches the player's own beneficial effect, and poison from the player's
		// arrow, to 300. Poison the player gives themself stays at 200.
		assertEquals(List.of(300, 300, 200), List.of(effect(player, SPEED, 200, null), effect(other, POISON, 200, shoot(player)), effect(player, POISON, 200, player)));
		set(player, "arcane", 0);
		set(player, "intelligence", 100);
		AnvilUpdateEvent anvil = new AnvilUpdateEvent(player, 10);
		post(anvil);
		// Moves the player so the enchanting event at x 1002 lies near the player.
		player.x = 1000;
		Host.LEVEL.m_7967_(player);
		var table = new EnchantmentLevelSetEvent(Host.LEVEL, new BlockPos(1002, 0, 0), 30);
		post(table);
		// Intelligence 100 is expected to turn the 3600-tick effect into 4500, anvil cost 10 into
		// 7 and enchant level 30 into 22. The 12001-tick poison is left at 12001.
		assertEquals(List.of(4500, 12001, 7, 22), List.of(effect(player, SPEED, 3600, null), effect(player, POISON, 12001, null), anvil.getCost(), table.getEnchantLevel()));
	}

	@Test
	void shrineStandsOnlyOnSolidGround() {
		BlockState stone = new BlockState(), water = new BlockState(), sand = new BlockState();
		water.fluid = true;
		sand.tags.add(BlockTags.f_13029_);
		// Water or sand under the shrine yields no pieces.
		assertEquals(List.of(), generate(water));
		assertEquals(List.of(), generate(sand));
		StructurePiece piece = generate(stone).get(0);
		// A box covering the next chunk over places nothing.
		assertEquals(List.of(), place(piece, new BoundingBox(16, 0, 0, 31, 99, 15)));
		// The shrine lands on the chunk's middle column at y 64, the first non-solid block above
		// the ground.
		assertEquals(List.of(new BlockPos(8, 64, 8)), place(piece, new BoundingBox(0, 0, 0, 15, 99, 15)));
		var saved = piece.createTag(null);
		// The saved id looks up the piece type in the registry, and its loader rebuilds a piece
		// that must place at the same spot.
		StructurePiece loaded = Registries.f_256786_.getValue(ResourceLocation.m_135820_(saved.m_128461_("id"))).load(null, saved);
		assertEquals(List.of(new BlockPos(8, 64, 8)), place(loaded, new BoundingBox(0, 0, 0, 15, 99, 15)));
	}

	@Test
	void dataRunWritesModelsLootAndTags() throws Exception {
		Host.data(dir.resolve("out"));
		StringBuilder files = new StringBuilder();
		for (Path file : Files.walk(dir.resolve("out")).filter(Files::isRegularFile).toList()) files.append(Files.readString(file).replaceAll("\\s", ""));
		// Expected snippets, whitespace stripped, from the item model, block state, loot table and
		// block tag outputs.
		for (String expected : List.of("\"layer0\":\"ascend:item/moonseye_tome\"", "{\"parent\":\"ascend:block/shrine_of_remembrance\"}", "\"name\":\"ascend:remembrance_essence\"", "{\"values\":[\"ascend:shrine_of_remembrance\"]}")) {
			assertTrue(files.indexOf(expected) >= 0, expected);
		}
		ModBlockStateProvider withoutModel = new ModBlockStateProvider(null, new ExistingFileHelper(List.of()));
		// Without the block model among the existing files, the block state provider fails and
		// names the missing model.
		assertTrue(assertThrows(IllegalStateException.class, withoutModel::files).getMessage().contains("ascend:block/shrine_of_remembrance"));
	}

	@Test
	void mindMotionClearsOnlyANearlyFullMind() {
		// Before MindMotion is loaded, the compat call does nothing and returns false.
		assertFalse(AscendMMCompat.consumeClearMind(Host.player));
		Host.loadMindMotion();
		ServerPlayer player = player();
		ISanity sanity = player.getCapability(PlayerCapabilityProvider.SANITY).orElseThrow();
		sanity.setSanity(89);
		sanity.setInsanity(5);
		// Sanity 89 is refused; 95 is accepted, after which both meters read 0.
		assertFalse(AscendMMCompat.consumeClearMind(player));
		sanity.setSanity(95);
		assertTrue(AscendMMCompat.consumeClearMind(player));
		assertEquals(List.of(0F, 0F), List.of(sanity.getSanity(), sanity.getInsanity()));
		AscendMMCompat.restoreMind(player);
		// restoreMind brings sanity back to 100.
		assertEquals(100F, sanity.getSanity());
	}

	static ServerPlayer player() {
		return new ServerPlayer(Host.SERVER, Host.LEVEL);
	}

	static PlayerStats stats(Player player) {
		return player.getCapability(PlayerStatsProvider.PLAYER_STATS).orElseThrow();
	}

	static void set(Player player, String attribute, int level) {
		// PlayerStats has no attribute setter, so the tag is edited and loaded back; only
		// ATTRIBUTE_KEYS survive the load.
		var tag = stats(player).serializeNBT();
		tag.m_128469_("attributes").m_128405_(attribute, level);
		stats(player).deserializeNBT(tag);
	}

	static boolean has(ServerPlayer player, String advancement) {
		// Checks the "achieved" criterion of ascend:<advancement>.
		return player.m_8960_().done.contains("ascend:" + advancement + "/achieved");
	}

	static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	static void press(String label) {
		// Takes the first button with the label, so "+" always means the vigor button.
		Minecraft.m_91087_().screen.buttons.stream().filter(b -> b.label.getString().equals(label)).findFirst().orElseThrow().onPress.onPress(null);
	}

	static float hit(ServerPlayer player, Entity direct, ItemStack held, int armor, float damage) {
		player.hands[0] = held;
		LivingEntity mob = new LivingEntity(Host.LEVEL);
		// Armour is added as a modifier, so the mob's armour attribute reads exactly armor.
		mob.m_21051_(Attributes.f_22284_).m_22125_(new AttributeModifier(UUID.randomUUID(), "armor", armor, AttributeModifier.Operation.ADDITION));
		mob.m_6469_(new DamageSource(direct, player, false), damage);
		// Damage dealt is read as health lost from 20.
		return 20 - mob.m_21223_();
	}

	static AbstractArrow shoot(ServerPlayer player) {
		// Puts an Items.f_42411_ stack in the main hand, then spawns an arrow owned by the player
		// to serve as the direct damage source.
		player.hands[0] = new ItemStack(Items.f_42411_);
		AbstractArrow arrow = new AbstractArrow(Host.LEVEL, player);
		Host.LEVEL.m_7967_(arrow);
		return arrow;
	}

	static List<String> tooltip(ItemStack stack) {
		List<Component> lines = new ArrayList<>();
		post(new ItemTooltipEvent(stack, lines));
		return lines.stream().map(Component::getString).toList();
	}

	static int effect(LivingEntity target, MobEffect effect, int duration, Entity source) {
		// Returns the applied duration, or 0 when the effect was refused.
		return target.m_147207_(new MobEffectInstance(effect, duration, 0, false, true, true), source) ? target.m_21124_(effect).m_19557_() : 0;
	}

	static List<StructurePiece> generate(BlockState ground) {
		BlockState[] column = new BlockState[100];
		// fill stores one shared BlockState, so clearing solid at index 64 makes every index from
		// 64 up non-solid. Indexes 0 to 63 are then replaced by the ground state.
		Arrays.fill(column, new BlockState());
		column[64].solid = false;
		Arrays.fill(column, 0, 64, ground);
		Structure shrine = Host.STRUCTURES.get(ResourceLocation.m_135820_("ascend:shrine_of_remembrance"));
		return shrine.generate(new Structure.GenerationContext(new ChunkGenerator(new NoiseColumn(0, column)), null, new ChunkPos(0, 0), null));
	}

	static List<BlockPos> place(StructurePiece piece, BoundingBox box) {
		List<BlockPos> placed = new ArrayList<>();
		// Records only positions where the shrine's default state is placed; the && keeps other
		// blocks out of the list.
		piece.m_213694_((pos, state, flags) -> state == ModBlocks.SHRINE_OF_REMEMBRANCE.get().m_49966_() && placed.add(pos), null, null, null, box, null, null);
		return placed;
	}
}
