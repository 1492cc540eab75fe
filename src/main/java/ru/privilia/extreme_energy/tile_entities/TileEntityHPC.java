/*
 * Runs a crusher with one input slot (0) and two output slots (1 and 2), measuring work in energy
 * rather than fixed steps. On the server each tick, func_73660_a turns chunk energy into voltage
 * and, while isBurn is set, calls onField. onField subtracts that voltage from burnTime and, on
 * completion, splits the recipe output between the two outputs. The start/stop check that follows
 * loads needEnergy from the recipe, and needEnergy is saved with the inherited NBT fields.
 */
package ru.privilia.extreme_energy.tile_entities;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.ChunkPos;

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.recipes.crusher.CrusherRecipes;

public class TileEntityHPC extends TileEntityHTF{	
	/**
	 * Energy a job needs, taken from the recipe when a job starts or stops; onField treats it as
	 * the job's total.
	 */
	protected int needEnergy;
	
	public TileEntityHPC() {
		super();
		maxVoltage = 150;
		frequency = 0;
		totalBurnTime = 123;
		burnPhase = 0;
		inventory = new ItemStack[] {ItemStack.field_190927_a,ItemStack.field_190927_a,ItemStack.field_190927_a,ItemStack.field_190927_a};
	}
	
	@Override
	public void onField() {
		if(totalBurnTime != needEnergy) {
			 totalBurnTime = needEnergy;
			 burnTime = totalBurnTime;
			 burnPhase = 0;
		 }
		 // Each call spends the current voltage, so higher voltage finishes a job sooner.
		 burnTime -= voltage;
		 burnPhase = Math.round((float)(totalBurnTime - burnTime) / totalBurnTime * 30);
		 
		 // Example: needEnergy 120 and voltage 50 leave burnTime at 70, then 20, then −30, so the
		 // third call completes the job. After the first call the phase is round(50 / 120 · 30) =
		 // 13.
		 if(burnTime < 0) {
			 isBurn = false;
			 burnPhase = 0;
			 burnTime = totalBurnTime;
			 
			 // Copied so the count changes below act on a separate stack.
			 ItemStack out = CrusherRecipes.getOut(inventory[0].func_77973_b()).func_77946_l();
			 // Split the output between the two output slots when both can take it
			 int toSlot1 = 0, toSlot2 = 0;
			 // When both outputs can take the whole result, slot 1 gets the lower half and slot 2
			 // the rest: 5 splits as 2 and 3, and a single item goes to slot 1.
			 if(isSlotValid(out,1) && isSlotValid(out, 2)){
				 if(out.func_190916_E() != 1) {
					 toSlot1 = out.func_190916_E()/2;
					 toSlot2 = out.func_190916_E() - toSlot1;
				 } else{
					 toSlot1 = 1;
				 }
			 } else if (isSlotValid(out,1)) {
				 // If only slot 1 fits, it takes everything; if neither test passes, slot 2 takes
				 // it all.
				 toSlot1 = out.func_190916_E();
			 } else toSlot2 = out.func_190916_E();
			 
			// An empty slot gets a copy with the computed count; a filled slot has its count
			// raised by that amount.
			if(toSlot1 != 0)
				if(inventory[1].func_190926_b())
					{
					 ItemStack part = out.func_77946_l();
					 part.func_190920_e(toSlot1);
					 func_70299_a(1, part);
					 }
				else
					inventory[1].func_190920_e(inventory[1].func_190916_E() + toSlot1);
			if(toSlot2 != 0)
				if(inventory[2].func_190926_b())
					{
					 ItemStack part = out.func_77946_l();
					 part.func_190920_e(toSlot2);
					 func_70299_a(2, part);
					}
				else
					inventory[2].func_190920_e(inventory[2].func_190916_E() + toSlot2);
			
			if(inventory[0].func_190916_E() == 1) {
				func_70304_b(0);
			} else inventory[0].func_190920_e(inventory[0].func_190916_E() - 1);
			
			ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
		 }
		 func_70296_d();
		 markUpdate(); 
	 }
	
	public void func_73660_a() {
		 
		 if(!field_145850_b.field_72995_K) {	
			// Only the server draws energy; integer division by 8 turns 16 extracted into voltage
			// 2, and anything under 8 into 0.
			int voltage = ModUtils.extractEnergyFromChunk(field_145850_b, new ChunkPos(func_174877_v()), true) / 8;
			// With link set, or nothing drawn, the tick neither updates voltage nor advances the
			// job.
			if(voltage != 0 && link == null) {
			 setVoltage(voltage);
			 if(isActive()) {
				onField();
			 }
			}
		 }
		 
		 // Runs on both sides. Starting a job loads the recipe energy into needEnergy and burnTime
		 // and sets the block's ACTIVE state.
		 if(this.canSmelt(inventory[0]) && !isBurn) {
			 isBurn = true;
			 burnPhase = 0;
			 
			 needEnergy = CrusherRecipes.getEnergy(inventory[0].func_77973_b());
			 burnTime = needEnergy;
			 
			 ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
			 func_70296_d();
			 markUpdate();
		 } else if(!this.canSmelt(inventory[0]) && isBurn) {
			 isBurn = false;
			 burnPhase = 0;
			 
			 needEnergy = CrusherRecipes.getEnergy(inventory[0].func_77973_b());
			 burnTime = needEnergy;
			 
			 ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
			 func_70296_d();
			 markUpdate();
		 }
	 }	
	
	@Override
	public int func_70302_i_() {
		// Four slots, matching the array set in the constructor; updateValueModules scans slots 2
		// and 3.
		return 4;
	}
	
	@Override
	public String func_70005_c_() {
		return func_145818_k_() ? customName : "container.tile_entity_HPC";
	}
	
	@Override
	@Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.func_174877_v(), 2, this.func_189517_E_());
    }
	
	@Override
	protected boolean canSmelt(ItemStack itemStack) {
        if (itemStack.func_190926_b()) {
            return false;
        } else {
            ItemStack itemstack = CrusherRecipes.getOut(itemStack.func_77973_b()).func_77946_l();
            if (itemstack.func_190926_b()) {
                return false;
            } else { 
                ItemStack output1 = inventory[1];
                ItemStack output2 = inventory[2];
                
                // One empty output is enough to allow a job.
                if (output1.func_190926_b() || output2.func_190926_b()) {
                    return true;
                } else if (!output1.func_77969_a(itemstack) || !output2.func_77969_a(itemstack)){
                    return false;
                } else {
                	int total1 = itemstack.func_190916_E() + output1.func_190916_E();
                	int total2 = itemstack.func_190916_E() + output2.func_190916_E();
                	// When both outputs hold the result's item, at least one total must be within
                	// 64 and at least one within slot 1's max stack size.
                	return (total1 <= func_70297_j_() || total2 <= func_70297_j_()) && (total1 <= output1.func_77976_d() || total2 <= output1.func_77976_d()); 
                }
            }
        }
    }
	
	/**
	 * True when the stack is non-empty and the slot is either empty or holds the same item with
	 * room. For example, 62 held plus 3 against a max of 64 is false.
	 */
	protected boolean isSlotValid(ItemStack stack, int index){
		if(!stack.func_190926_b()) {
			if(inventory[index].func_190926_b()) return true;
			else if(inventory[index].func_77969_a(stack) && inventory[index].func_190916_E() + stack.func_190916_E() <= inventory[index].func_77976_d()) return true;
		}
        return false;
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		nbt = this.writeToNBTFieldStats(nbt);
		NBTTagCompound category = nbt.func_74775_l("meemCategory");
		
		category.func_74768_a("needEnergy", needEnergy);
		
		return nbt;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		NBTTagCompound category = nbt.func_74775_l("meemCategory");
		
		// Read after the superclass has loaded the shared fields; a missing key reads as 0.
		needEnergy = category.func_74762_e("needEnergy");	
	}
}
