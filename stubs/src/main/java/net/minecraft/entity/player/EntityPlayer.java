// Stand-in for net.minecraft.entity.player.EntityPlayer (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

// Concrete players: EntityPlayerMP (server) and EntityPlayerSP (client).
public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private int currentWindowId;
    private final List<String> messages = new ArrayList<String>();
    private ItemStack offHand = ItemStack.field_190927_a;

    public EntityPlayer(World worldIn) {
        super(worldIn);
    }

    @Override
    public float func_70047_e() {
        // This stub always uses 1.62; vanilla lowers the eye height when the player sneaks or
        // sleeps.
        return 1.62F;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.OFF_HAND ? offHand : field_71071_by.func_70448_g();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.OFF_HAND) offHand = stack;
        else field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
    }

    // Forge: asks the IGuiHandler registered for the mod; server world -> container, client world -> screen.
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (!world.field_72995_K) {
            Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
            if (container != null) {
                currentWindowId = currentWindowId % 100 + 1;
                ((Container) container).field_75152_c = currentWindowId;
                // This stub only sets the field; Forge also sends an open-window packet to the
                // client and adds the player as a listener of the container.
                field_71070_bA = (Container) container;
            }
        } else {
            // This stub sets the field directly instead of going through displayGuiScreen, so the
            // new screen is not set up and the old one is not closed as in vanilla.
            Minecraft.func_71410_x().field_71462_r = (GuiScreen) handler.getClientGuiElement(modGuiId, this, world, x, y, z);
        }
    }

    // Recorded for the host (getMessages).
    public void func_145747_a(ITextComponent component) {
        messages.add(component.func_150260_c());
    }

    /** Host-only: the text of every message sent to this player. */
    public List<String> getMessages() {
        return Collections.unmodifiableList(messages);
    }
}
