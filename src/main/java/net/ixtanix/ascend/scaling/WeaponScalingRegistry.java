/*
 * Keeps a map from item to weapon scaling and rebuilds it on each data reload from JSON files
 * under "weapon_scaling", layered over built-in grades for vanilla tools and weapons. A finished
 * map is always published whole through a volatile field, so lookups and registrations work on
 * immutable snapshots. calculateWeaponScalingBonus combines an item's grades with a player's
 * normalized attribute levels to give extra damage.
 */
package net.ixtanix.ascend.scaling;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ixtanix.ascend.AscendMod;
import net.ixtanix.ascend.player.AttributeScaling;
import net.ixtanix.ascend.player.PlayerStats;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "ascend")
public final class WeaponScalingRegistry extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    /**
     * Seeded with the vanilla defaults when the class loads, so lookups work before the first
     * reload. Readers see either the old complete map or the new one.
     */
    private static volatile Map<Item, WeaponScaling> entries = createVanillaDefaults();

    public WeaponScalingRegistry() {
        super(GSON, "weapon_scaling");
    }

    @SubscribeEvent
    public static void addReloadListener(AddReloadListenerEvent event) {
        event.addListener(new WeaponScalingRegistry());
    }

    public static WeaponScaling get(Item item) {
        return entries.get(item);
    }

    /**
     * Copy-on-write under a lock, so concurrent registrations keep each other's writes. Map.copyOf
     * rejects a null item or scaling. A later reload rebuilds the map from defaults and data
     * alone, which drops entries added here.
     */
    public static synchronized void register(Item item, WeaponScaling scaling) {
        Map<Item, WeaponScaling> copy = new LinkedHashMap<>(entries);
        copy.put(item, scaling);
        entries = Map.copyOf(copy);
    }

    public static double getScalingCoefficient(ScalingGrade grade) {
        return grade.coefficient();
    }

    /**
     * Returns only the bonus, not the total. For example, grade coefficients of 0.3 and 0.5 with
     * normalized levels 0.5 and 1.0 give 0.15+0.5=0.65, and a base of 8 gives 5.2.
     */
    public static double calculateWeaponScalingBonus(double baseDamage, WeaponScaling scaling, PlayerStats stats) {
        if (baseDamage <= 0.0 || scaling == null) {
            return 0.0;
        }
        double coefficient = 0.0;
        for (String attribute : WeaponScaling.SUPPORTED_ATTRIBUTES) {
            ScalingGrade grade = scaling.grade(attribute);
            coefficient += getScalingCoefficient(grade) * AttributeScaling.getNormalizedAttributeValue(stats.getAttributeLevel(attribute));
        }
        return baseDamage * coefficient;
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller profiler) {
        // Starting from the defaults lets data entries override the built-in grades per item.
        // Items with no data keep their defaults.
        Map<Item, WeaponScaling> loaded = createVanillaDefaults();
        resources.forEach((file, json) -> {
            try {
                JsonObject root = json.getAsJsonObject();
                // A file holds either an "entries" array or a single entry object.
                if (root.has("entries")) {
                    root.getAsJsonArray("entries").forEach(element -> loadEntry(loaded, element.getAsJsonObject()));
                } else {
                    loadEntry(loaded, root);
                }
            } catch (RuntimeException ex) {
                AscendMod.LOGGER.warn("Ignoring invalid weapon scaling data {}: {}", file, ex.getMessage());
            }
        });
        entries = Map.copyOf(loaded);
        AscendMod.LOGGER.info("Loaded {} Ascend weapon scaling entries", entries.size());
    }

    private static void loadEntry(Map<Item, WeaponScaling> target, JsonObject json) {
        // A missing "item" or "scaling" field throws, and apply catches it. Ids that aren't
        // registered items are skipped without a log.
        ResourceLocation id = ResourceLocation.m_135820_(json.get("item").getAsString());
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) {
            return;
        }
        Map<String, ScalingGrade> grades = new LinkedHashMap<>();
        JsonObject scaling = json.getAsJsonObject("scaling");
        // Only the supported attribute keys are read, and other keys are ignored. A grade name
        // that isn't recognized becomes NONE.
        for (String key : WeaponScaling.SUPPORTED_ATTRIBUTES) {
            if (scaling.has(key)) {
                grades.put(key, ScalingGrade.parse(scaling.get(key).getAsString()));
            }
        }
        // A later entry for the same item replaces an earlier one, so which entry wins depends on
        // the order the resources are visited.
        target.put(ForgeRegistries.ITEMS.getValue(id), new WeaponScaling(grades));
    }

    private static Map<Item, WeaponScaling> createVanillaDefaults() {
        Map<Item, WeaponScaling> result = new LinkedHashMap<>();
        // Each row holds an item path under the minecraft namespace, then its strength grade, then
        // its agility grade.
        String[][] defaults = {
                {"wooden_sword", "D", "D"}, {"stone_sword", "D", "C"}, {"iron_sword", "C", "C"},
                {"golden_sword", "E", "B"}, {"diamond_sword", "C", "B"}, {"netherite_sword", "B", "B"},
                {"wooden_axe", "C", "E"}, {"stone_axe", "B", "E"}, {"iron_axe", "B", "D"},
                {"golden_axe", "D", "C"}, {"diamond_axe", "A", "D"}, {"netherite_axe", "A", "C"},
                {"wooden_pickaxe", "D", "E"}, {"stone_pickaxe", "C", "E"}, {"iron_pickaxe", "C", "E"},
                {"golden_pickaxe", "E", "D"}, {"diamond_pickaxe", "B", "E"}, {"netherite_pickaxe", "B", "E"},
                {"wooden_shovel", "D", "E"}, {"stone_shovel", "D", "E"}, {"iron_shovel", "C", "E"},
                {"golden_shovel", "E", "D"}, {"diamond_shovel", "C", "E"}, {"netherite_shovel", "C", "E"},
                {"wooden_hoe", "E", "D"}, {"stone_hoe", "E", "C"}, {"iron_hoe", "E", "B"},
                {"golden_hoe", "E", "B"}, {"diamond_hoe", "D", "B"}, {"netherite_hoe", "D", "A"},
                {"bow", "NONE", "A"}, {"crossbow", "D", "B"}, {"trident", "C", "B"}, {"mace", "A", "D"}
        };
        for (String[] row : defaults) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("minecraft", row[0]);
            // Rows whose item isn't in the registry are left out.
            if (ForgeRegistries.ITEMS.containsKey(id)) {
                Map<String, ScalingGrade> grades = new LinkedHashMap<>();
                grades.put("strength", ScalingGrade.parse(row[1]));
                grades.put("agility", ScalingGrade.parse(row[2]));
                result.put(ForgeRegistries.ITEMS.getValue(id), new WeaponScaling(grades));
            }
        }
        return result;
    }
}
