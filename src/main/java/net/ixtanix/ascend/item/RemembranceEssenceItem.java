/*
 * Defines an item that, when used on the server, sends the player a chat line and asks the packet
 * handler to open the essence screen. Its static consume helper removes one essence from whichever
 * hand holds it.
 */
package net.ixtanix.ascend.item;

import net.ixtanix.ascend.network.PacketHandler;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using it opens the essence screen; consume removes one from a hand and says whether it found one.
 */
public class RemembranceEssenceItem extends Item {
    public RemembranceEssenceItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server sends the message and opens the screen, which is why the cast to
        // ServerPlayer here is expected to hold.
        if (!level.f_46443_) {
            player.m_213846_(Component.m_237113_("THE ESSENCE WHISPERS..."));

            PacketHandler.sendToPlayerOpenEssenceUI((ServerPlayer) player);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public static boolean consume(Player player) {
        // Remove essence from main or off hand
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            // Hands are checked main hand first, and the method returns on the first match. So
            // only one essence is taken even when both hands hold it.
            if (stack.m_41720_() instanceof RemembranceEssenceItem) {
                stack.m_41774_(1);
                return true;
            }
        }
        // Neither hand held essence, so no stack was changed.
        return false;
    }
}
