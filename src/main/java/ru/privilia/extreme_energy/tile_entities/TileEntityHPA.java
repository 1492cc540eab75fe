/*
 * Runs a two-input assembler on the crusher's energy-based progress loop. Each server tick,
 * func_73660_a draws chunk energy and, while a job runs, hands it to onField. onField spends that
 * energy against needEnergy, then consumes slots 0 and 1 and fills slot 2. The start/stop check
 * runs later in the same tick and sets needEnergy from the recipe, so a job makes no progress on
 * the tick it starts.
 */
package ru.privilia.extreme_energy.tile_entities;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.ChunkPos;

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.items.assembler.ItemElectricalCarver;
import ru.privilia.extreme_energy.recipes.assembler.AssemblerRecipes;

public class TileEntityHPA extends TileEntityHPC{
	public TileEntityHPA() {
		super();
		maxVoltage = 150;
		frequency = 0;
		totalBurnTime = 123;
		burnPhase = 0;
		inventory = new ItemStack[] {ItemStack.field_190927_a,ItemStack.field_190927_a,ItemStack.field_190927_a,ItemStack.field_190927_a};
	}
	
	@Override
	public void onField() {
		// When a new job has set a different needEnergy, progress restarts from the full amount.
		if(totalBurnTime != needEnergy) {
			 totalBurnTime = needEnergy;
			 burnTime = totalBurnTime;
			 burnPhase = 0;
		 }
		 burnTime -= voltage;
		 // Phase runs from 0 to 30. With needEnergy 300 and voltage 40, burnTime falls to 260 and
		 // the phase is round(40 / 300 · 30) = 4.
		 burnPhase = Math.round((float)(totalBurnTime - burnTime) / totalBurnTime * 30);
		 
		 // In that example the eighth call ends the job, because 300 − 8 · 40 = −20.
		 if(burnTime < 0) {
			 isBurn = false;
			 burnPhase = 0;
			 burnTime = totalBurnTime;
			 
			 // The recipe is looked up before the inputs are consumed, while both slots still hold
			 // their items.
			 ItemStack out = AssemblerRecipes.getOut(inventory[0].func_77973_b(), inventory[1].func_77973_b()).func_77946_l();
			 
			 // Electrical carvers act as tools and are not consumed
			 if(!(inventory[0].func_77973_b() instanceof ItemElectricalCarver)) {
				 if(inventory[0].func_190916_E() == 1) {
					func_70304_b(0);
				} else inventory[0].func_190920_e(inventory[0].func_190916_E() - 1);
			 }
			 if(!(inventory[1].func_77973_b() instanceof ItemElectricalCarver)) {
				 if(inventory[1].func_190916_E() == 1) {
					func_70304_b(1);
				} else inventory[1].func_190920_e(inventory[1].func_190916_E() - 1);
			 }
			
			// An empty output slot takes the whole recipe stack; a filled one grows by one item,
			// whatever the recipe's count.
			if(inventory[2].func_190926_b())
				func_70299_a(2, out);
			else
				inventory[2].func_190920_e(inventory[2].func_190916_E() + 1);
			
			// If the inputs still allow a craft, the next tick's start check begins another job.
			ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
		 }
		 func_70296_d();
		 markUpdate(); 
	 }
	
	public void func_73660_a() {
		 
		 if(!field_145850_b.field_72995_K) {	
			// Integer division by 8: an extraction of 20 gives voltage 2, and anything under 8
			// gives 0, which skips this tick's work.
			int voltage = ModUtils.extractEnergyFromChunk(field_145850_b, new ChunkPos(func_174877_v()), true) / 8;
			if(voltage != 0 && link == null) {
			 setVoltage(voltage);
			 if(isActive()) {
				onField();
			 }
			}
		 }
		 
		 if(this.canSmelt(inventory[0], inventory[1]) && !isBurn) {
			 isBurn = true;
			 burnPhase = 0;
			 
			 needEnergy = AssemblerRecipes.getEnergy(inventory[0].func_77973_b(), inventory[1].func_77973_b());
			 burnTime = needEnergy;
			 
			 ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
			 func_70296_d();
			 markUpdate();
		 } else if(!this.canSmelt(inventory[0], inventory[1]) && isBurn) {
			 isBurn = false;
			 burnPhase = 0;
			 
			 needEnergy = AssemblerRecipes.getEnergy(inventory[0].func_77973_b(), inventory[1].func_77973_b());
			 burnTime = needEnergy;
			 
			 ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
			 func_70296_d();
			 markUpdate();
		 }
	 }	
	
	@Override
	public String func_70005_c_() {
		return func_145818_k_() ? customName : "container.tile_entity_HPA";
	}
	
	@Override
	@Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        // Packet type 3; HTF and HPC send 1 and 2.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 3, this.func_189517_E_());
    }
	
	/**
	 * Both inputs must be present and form a recipe. Slot 2 must be empty, or hold the same item
	 * with room for one recipe stack under both 64 and its max stack size.
	 */
	protected boolean canSmelt(ItemStack itemStack1, ItemStack itemStack2) {
        if (!itemStack1.func_190926_b() && !itemStack2.func_190926_b()) {
            ItemStack itemstack = AssemblerRecipes.getOut(itemStack1.func_77973_b(), itemStack2.func_77973_b());

            if (itemstack.func_190926_b())
            {
                return false;
            } else {
                ItemStack output = inventory[2];

                if (output.func_190926_b()) {
                    return true;
                } else if (!output.func_77969_a(itemstack)){
                    return false;
                } else {
                	int result = output.func_190916_E() + itemstack.func_190916_E();
                	return result <= func_70297_j_() && result <= output.func_77976_d();
                }
            }
        } else {
            return false;
        }
    }
}
