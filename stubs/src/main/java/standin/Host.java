// Stand-in host: loads the mods on the class path as Forge would, one client and server in one JVM.
package standin;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.regex.*;
import java.util.stream.Stream;
import net.ixtanix.mindmotion.player.PlayerCapabilityProvider;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.*;
import net.minecraftforge.registries.DeferredRegister.RegisterEvent;

public final class Host {
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final ServerLevel LEVEL = new ServerLevel();
	public static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
	public static final List<Path> ROOTS = new ArrayList<>();
	public static final List<KeyMapping> KEYS = new ArrayList<>();
	public static final Map<ResourceLocation, Structure> STRUCTURES = new HashMap<>();
	public static final List<Registry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, Registries.f_256938_, Registries.f_256786_);
	public static Path gameDir = Path.of(".");
	public static ServerPlayer player;

	public static void main(String[] args) throws Exception {
		List<String> options = List.of(args);
		start(options.contains("mindmotion"));
		if (options.contains("data")) { data(Path.of(options.get(options.indexOf("data") + 1))); return; }
		System.out.println("Mods: " + ModList.get().mods);
		String[] names = {"Blocks", "Items", "Structure types", "Structure piece types"};
		for (int i = 0; i < names.length; i++) {
			System.out.println(names[i] + ": " + REGISTRIES.get(i).entries.keySet().stream().filter(id -> !id.namespace().equals("minecraft")).toList());
		}
		System.out.println("Advancements: " + SERVER.m_129889_().advancements.keySet() + "\nStructures: " + STRUCTURES.keySet());
		KEYS.forEach(key -> System.out.println("Key mapping: " + key.name + " on " + (char) key.key));
	}

	public static synchronized void start(boolean mindmotion) throws Exception {
		if (player != null) return;
		String[] tiers = {"wooden", "stone", "iron", "golden", "diamond", "netherite"}, kinds = {"sword", "axe", "pickaxe", "shovel", "hoe"};
		double[][] damage = {{3, 4, 5, 3, 6, 7}, {6, 8, 8, 6, 8, 9}, {1, 2, 3, 1, 4, 5}, {1.5, 2.5, 3.5, 1.5, 4.5, 5.5}, {0, 0, 0, 0, 0, 0}};
		for (int k = 0; k < kinds.length; k++) {
			for (int t = 0; t < tiers.length; t++) register(tiers[t] + "_" + kinds[k], new Item(new Item.Properties())).attackDamage = damage[k][t];
		}
		register("bow", Items.f_42411_);
		register("crossbow", Items.f_42717_);
		register("trident", Items.f_42713_).attackDamage = 8.0D;
		register("stick", new Item(new Item.Properties()));
		register("potion", new PotionItem(new Item.Properties()));
		if (mindmotion) loadMindMotion();
		ClassLoader loader = Host.class.getClassLoader();
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path root = Path.of(url.toURI()).getParent().getParent();
			ROOTS.add(root);
			List<Class<?>> classes = new ArrayList<>();
			// Loads every class under the root, without initializing it, to read annotations,
			// whereas Forge scans the class files for them.
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
				}
			}
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod == null) continue;
				ModList.get().mods.add(ModLoadingContext.get().modId = mod.value());
				type.getConstructor().newInstance();
			}
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
				}
			}
		}
		ModLoadingContext.get().configs.forEach((name, spec) -> {
			Path file = gameDir.resolve("config").resolve(name);
			// A missing config file gives an empty map and none is written, whereas Forge creates
			// the file with default values.
			spec.load(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR).valueMap() : Map.of());
		});
		REGISTRIES.forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
		MOD_BUS.post(keys);
		KEYS.addAll(keys.mappings);
		json("assets", "lang", ROOTS).forEach((id, lang) -> {
			// Only en_us strings are read, so keys found only in other language files never reach
			// Component.LANG.
			if (id.path().equals("en_us")) lang.getAsJsonObject().entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
		});
		json("data", "advancements", ROOTS).forEach((id, json) ->
				SERVER.m_129889_().advancements.put(id, new Advancement(id, json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
		reload();
		player = new ServerPlayer(SERVER, LEVEL);
		SimpleChannel.connected = player;
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true));
		LEVEL.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		System.out.println("A player joined the game");
	}

	public static void loadMindMotion() {
		ModList.get().mods.add("mindmotion");
		MinecraftForge.EVENT_BUS.register(PlayerCapabilityProvider.class);
	}

	public static void reload(Path... datapacks) {
		List<Path> roots = new ArrayList<>(ROOTS);
		roots.addAll(List.of(datapacks));
		AddReloadListenerEvent event = new AddReloadListenerEvent();
		MinecraftForge.EVENT_BUS.post(event);
		event.listeners.forEach(listener -> listener.reload(folder -> json("data", folder, roots)));
		// Structures are reread on every reload here, while the game reads worldgen data only when
		// a world loads.
		json("data", "worldgen/structure", roots).forEach((id, json) -> STRUCTURES.put(id,
				Registries.f_256938_.getValue(ResourceLocation.m_135820_(json.getAsJsonObject().get("type").getAsString())).codec().parse(json)));
	}

	public static void data(Path output) throws IOException {
		DataGenerator generator = new DataGenerator(new PackOutput(output));
		MOD_BUS.post(new GatherDataEvent(generator, new ExistingFileHelper(ROOTS), CompletableFuture.completedFuture(new HolderLookup.Provider() {})));
		generator.run();
	}

	public static List<String> screen() {
		GuiGraphics graphics = new GuiGraphics();
		Minecraft.m_91087_().screen.m_88315_(graphics, 0, 0, 0.0F);
		Minecraft.m_91087_().screen.buttons.forEach(button -> graphics.lines.add("[" + button.label.getString() + "]"));
		System.out.println("Screen shows " + graphics.lines);
		return graphics.lines;
	}

	public static Item item(String id) { return ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id)); }

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.entries.put(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
		return item;
	}

	static Map<ResourceLocation, JsonElement> json(String kind, String folder, List<Path> roots) {
		Map<ResourceLocation, JsonElement> found = new LinkedHashMap<>();
		Pattern pattern = Pattern.compile("([^/]+)/" + folder + "/(.+)\\.json");
		for (Path base : roots.stream().map(root -> root.resolve(kind)).filter(Files::isDirectory).toList()) {
			try (Stream<Path> files = Files.walk(base)) {
				for (Path file : files.sorted().toList()) {
					Matcher name = pattern.matcher(base.relativize(file).toString().replace(File.separatorChar, '/'));
					if (name.matches()) found.put(ResourceLocation.fromNamespaceAndPath(name.group(1), name.group(2)), JsonParser.parseString(Files.readString(file)));
				}
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}
		return found;
	}
}
