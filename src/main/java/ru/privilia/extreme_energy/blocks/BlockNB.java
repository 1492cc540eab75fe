/*
 * Block that turns into an EntityNuclearBomb whenever func_189540_a runs while func_175640_z
 * reports true at its position. It first sends a PacketPlaySound to clients within 32 of the block
 * in its dimension, then calls func_175698_g on its position and finally spawns the entity.
 */
package ru.privilia.extreme_energy.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.entities.EntityNuclearBomb;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketPlaySound;

public class BlockNB extends Block {
    public BlockNB() {
        super(Material.field_151590_u);
        this.func_149663_c(Reference.ExtremeEnergyBlocks.NB.getUnlocalizedName());
        this.setRegistryName(Reference.ExtremeEnergyBlocks.NB.getRegistryName());
        this.func_149711_c(1);
        this.func_149647_a(ExtremeEnergy.tabExtremeEnergy);
        this.setHarvestLevel("pickaxe", 1);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (worldIn.func_175640_z(pos)) {
            // The sound travels as the integer id that SoundEvent.field_187505_a.func_148757_b
            // gives SoundEvents.field_187904_gd, along with the block's integer coordinates.
            NetworkWrapper.instance.sendToAllAround(new PacketPlaySound(SoundEvent.field_187505_a.func_148757_b(SoundEvents.field_187904_gd), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()),
                    new NetworkRegistry.TargetPoint(worldIn.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 32));
            worldIn.func_175698_g(pos);
            spawnEntity(worldIn, pos);
        }
    }

    protected void spawnEntity(World world, BlockPos pos) {
        // Adding 0.5 to each coordinate centres the entity: a block at 10, 64, -3 spawns it at
        // 10.5, 64.5, -2.5. The second constructor argument is null.
        world.func_72838_d(new EntityNuclearBomb(world, null, pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.5f, pos.func_177952_p() + 0.5f));
    }
}
