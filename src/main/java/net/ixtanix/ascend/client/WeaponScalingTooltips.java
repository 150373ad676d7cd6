/*
 * Adds the attribute scaling grades of a weapon to its item tooltip on the client. Items with no
 * registry entry are ignored. For other items, each supported attribute whose grade is not NONE
 * becomes a translated line. A dark gray title and the gray lines are added only when at least one
 * such line exists, so weapons with no grades get no empty heading.
 */
package net.ixtanix.ascend.client;

import java.util.ArrayList;
import java.util.List;

import net.ixtanix.ascend.scaling.ScalingGrade;
import net.ixtanix.ascend.scaling.WeaponScaling;
import net.ixtanix.ascend.scaling.WeaponScalingRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ascend", value = Dist.CLIENT)
public final class WeaponScalingTooltips {
    @SubscribeEvent
    public static void addScalingTooltip(ItemTooltipEvent event) {
        WeaponScaling scaling = WeaponScalingRegistry.get(event.getItemStack().m_41720_());
        if (scaling == null) return;

        List<Component> lines = new ArrayList<>();
        // Lines follow the order of SUPPORTED_ATTRIBUTES, and the grade is shown by its enum name,
        // so a grade named B appears literally as B.
        for (String key : WeaponScaling.SUPPORTED_ATTRIBUTES) {
            ScalingGrade grade = scaling.grade(key);
            if (grade == ScalingGrade.NONE) continue;
            lines.add(Component.m_237110_("ascend.weapon_scaling.grade",
                    Component.m_237115_("ascend.attribute." + key),
                    grade.name()));
        }

        if (lines.isEmpty()) return;
        event.getToolTip().add(Component.m_237115_("ascend.weapon_scaling.title").m_130940_(ChatFormatting.DARK_GRAY));
        lines.forEach(line -> event.getToolTip().add(line.m_6881_().m_130940_(ChatFormatting.GRAY)));
    }
}
