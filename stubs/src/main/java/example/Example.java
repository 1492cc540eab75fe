// Stand-in for the host (Forge loading the mod, a server world ticking); not the real game.
package example;

import cofh.redstoneflux.api.IEnergyContainerItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.tile_entities.TileEntityHTF;
import ru.privilia.extreme_energy.tile_entities.TileEntityHVG;

/** Loads the mod, powers a field generator with a furnace beside it and prints what was smelted. */
public class Example {

    public static void main(String[] args) {
        Loader.loadMod(ExtremeEnergy.class, Side.SERVER);
        World world = new WorldServer();
        EntityPlayerMP player = new EntityPlayerMP(world);
        BlockPos hvgPos = new BlockPos(0, 64, 0), htfPos = new BlockPos(1, 64, 0);
        place(world, player, ModBlocks.hvg, hvgPos);
        place(world, player, ModBlocks.htf, htfPos);

        ItemStack capacitor = new ItemStack(ModItems.smallCapacitor);
        IEnergyContainerItem item = (IEnergyContainerItem) capacitor.func_77973_b();
        while (item.receiveEnergy(capacitor, 10000, false) > 0);
        TileEntityHVG hvg = (TileEntityHVG) world.func_175625_s(hvgPos);
        hvg.func_70299_a(0, capacitor);
        TileEntityHTF htf = (TileEntityHTF) world.func_175625_s(htfPos);
        htf.func_70299_a(0, new ItemStack(Item.func_150898_a(Blocks.field_150366_p), 2));
        world.setPowerSource(new BlockPos(-1, 64, 0), true);

        int ticks = 0;
        while (htf.func_70301_a(1).func_190916_E() < 2 && ticks < 20000) {
            world.tick();
            ticks++;
        }
        ItemStack out = htf.func_70301_a(1);
        System.out.println("After " + ticks + " ticks the furnace holds " + out.func_190916_E() + " x "
                + out.func_77973_b().getRegistryName() + "; iron ore left: " + htf.func_70301_a(0).func_190916_E());
    }

    private static void place(World world, EntityPlayerMP player, net.minecraft.block.Block block, BlockPos pos) {
        ItemStack stack = new ItemStack(block);
        ((ItemBlock) Item.func_150898_a(block)).placeBlockAt(stack, player, world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, block.func_176223_P());
    }
}
