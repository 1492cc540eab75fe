// Stand-in for net.minecraft.block.ITileEntityProvider (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Blocks with a tile entity; World creates it when the block is set. */
public interface ITileEntityProvider {
    @Nullable
    TileEntity func_149915_a(World worldIn, int meta);
}
