// Stand-in for net.minecraft.item.ItemBucket (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBucket extends Item {
    public ItemBucket(Block containedBlockIn) {
        this.func_77625_d(1);
    }
}
