/*
 * Runs a furnace-style machine that smelts slot 0 into slot 1 using vanilla furnace recipes;
 * voltage modules in slot 2 raise the voltage limit. func_73660_a starts a job when canSmelt
 * allows it and stops one when it no longer does. onField advances a running job one step per
 * call, with the job length derived from voltage, and on completion consumes one input item and
 * fills the output. The class also supplies the IInventory slot handling, custom naming, and NBT
 * save, load and client-sync code that the crusher and assembler subclasses reuse.
 */
package ru.privilia.extreme_energy.tile_entities;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

import ru.privilia.extreme_energy.blocks.BlockFaceActive;
import ru.privilia.extreme_energy.energy.FieldReceiverEnergyStandart;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.init.ModUtils;
import ru.privilia.extreme_energy.items.modules.ItemVoltageModule;
import ru.privilia.extreme_energy.other.IModuleProvider;

public class TileEntityHTF extends FieldReceiverEnergyStandart implements IInventory, IModuleProvider{
	/**
	 * Slot 0 is input, 1 output and 2 module here; subclasses swap in a four-slot array.
	 */
	protected ItemStack[] inventory;
	protected String customName;
	public boolean isBurn;
	/**
	 * Job progress as a phase: 0 to 25 here, 0 to 30 in the subclasses.
	 */
	public int burnPhase;
	/**
	 * Steps left in the current job (energy, in the subclasses); the job ends when this goes below
	 * zero.
	 */
	protected int burnTime;
	protected int totalBurnTime;
	
	public TileEntityHTF() {
		super();
		maxVoltage = 150;
		frequency = 0;
		inventory = new ItemStack[] {ItemStack.field_190927_a,ItemStack.field_190927_a,ItemStack.field_190927_a};
		totalBurnTime = 200;
		burnPhase = 0;
	}
	
	public void onField() {
		 // A voltage change alters the job length, and progress restarts from the new total.
		 if(totalBurnTime != voltageToBurnTime(voltage)) {
			 totalBurnTime = voltageToBurnTime(voltage);
			 burnTime = totalBurnTime;
			 burnPhase = 0;
		 }
		 burnTime--;
		 // At voltage 150 the total is 172; when burnTime reaches 86 the phase is round(86 / 172 ·
		 // 25) = 13.
		 burnPhase = Math.round((float)(totalBurnTime - burnTime) / totalBurnTime * 25);
		 
		 // Counting down from 172 to −1 takes 173 calls at that voltage.
		 if(burnTime < 0) {
			 isBurn = false;
			 burnPhase = 0;
			 burnTime = totalBurnTime;
			 
			 // An empty output slot gets a copy of the furnace result; a filled one grows by one
			 // item.
			 if(inventory[1].func_190926_b())
				func_70299_a(1, FurnaceRecipes.func_77602_a().func_151395_a(inventory[0]).func_77946_l());
			
			else inventory[1].func_190920_e(inventory[1].func_190916_E() + 1);
			
			if(inventory[0].func_190916_E() == 1) {
				func_70304_b(0);
			} else inventory[0].func_190920_e(inventory[0].func_190916_E() - 1);
			
			ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
		 }
		 func_70296_d();
		 markUpdate(); 
	 }
	
	@Override
	public boolean isActive() {
		return isBurn;
	}
	
	public void func_73660_a() {
		super.func_73660_a();
		 
		 // Starting sets burnTime to the current totalBurnTime; onField corrects it if voltage
		 // implies a different length.
		 if(this.canSmelt(inventory[0]) && !isBurn) {
			 isBurn = true;
			 burnPhase = 0;
			 burnTime = totalBurnTime;
			 
			 ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, true));
			 func_70296_d();
			 markUpdate();
		 } else if(!this.canSmelt(inventory[0]) && isBurn) {
			 isBurn = false;
			 burnPhase = 0;
			 burnTime = totalBurnTime;
			 
			 ModUtils.setState(field_145850_b, func_174877_v(), field_145850_b.func_180495_p(func_174877_v()).func_177226_a(BlockFaceActive.ACTIVE, false));
			 func_70296_d();
			 markUpdate();
		 }
	 }	
	
	// Higher voltage gives a shorter smelting time
	private int voltageToBurnTime(int voltage){
		 return (int)((2000F / (voltage + 10000F)) * 2000F - 222);
	}
	
	@Override
	public int func_70302_i_() {
		// The bounds checks in func_70301_a and func_70299_a and the NBT save loop all use this
		// count.
		return 3;
	}
	
	public boolean func_191420_l() {
        boolean result = true;
        for(int i = 0; i < inventory.length; i++) {
        	// Compares by reference with the shared empty stack, which the slot setters store in
        	// place of emptied slots.
        	if(inventory[i] != ItemStack.field_190927_a) {
        		result = false;
        		break;
        	}
        }
        return result;
    }
	
	@Override
	public ItemStack func_70301_a(int index) {
		// An index outside 0 to size − 1 yields the empty stack instead of throwing.
		if(index >= 0 && index < this.func_70302_i_()) {
			return inventory[index];
		} else return ItemStack.field_190927_a;		
	}
	
	@Override
	public ItemStack func_70298_a(int index, int count) {
        if (!this.func_70301_a(index).func_190926_b()) {
            if (this.func_70301_a(index).func_190916_E() <= count) {
                ItemStack itemstack = this.func_70301_a(index);
                this.func_70299_a(index, ItemStack.field_190927_a);
                this.func_70296_d();
                return itemstack;
            } else {
            	// Otherwise count items are split off the held stack: with 10 held and 4
            	// requested, it returns 4 and leaves 6.
            	ItemStack itemstack = func_70301_a(index).func_77979_a(count);
                // Setting the stack again runs it through func_70299_a, which also recounts
                // modules.
                if (this.func_70301_a(index).func_190916_E() <= 0) {
                    this.func_70299_a(index, ItemStack.field_190927_a);
                } else 
                    this.func_70299_a(index, this.func_70301_a(index));
                

                this.func_70296_d();
                return itemstack;
            }
        } else return ItemStack.field_190927_a;
    }

	@Override
	public ItemStack func_70304_b(int index) {
		// Returns a copy and empties the slot. The index is not range-checked, so it must lie
		// within the array.
		ItemStack result = inventory[index].func_77946_l();
		inventory[index] = ItemStack.field_190927_a;
		func_70296_d();
		return result;
	}
	
	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if(index >= 0 && index < this.func_70302_i_()) {
			// Stacks above 64 are cut to 64 in place, which changes the caller's stack too.
			if(!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
                stack.func_190920_e(this.func_70297_j_());
            }

			if(stack.func_190916_E() == 0) {
				stack = ItemStack.field_190927_a;
			}
            inventory[index] = stack;
            updateValueModules();
            func_70296_d();
		} else return;
	}
	
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Usable only while this tile is still the one at its position and the player's squared
		// distance to the block centre is at most 64, that is, within 8 blocks.
		return field_145850_b.func_175625_s(func_174877_v()) != this ? false : player.func_174818_b(field_174879_c.func_177963_a(0.5D, 0.5D, 0.5D)) <= 64.0D;
	}
	
	@Override
	public void func_174889_b(EntityPlayer player) {
		func_70296_d();
		markUpdate();
	}

	@Override
	public void func_174886_c(EntityPlayer player) {}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		// The same test applies to every slot: any item that isAccepted allows may be placed in
		// any slot.
		return isAccepted(stack.func_77973_b());
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
		return;
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		for(int i = 0; i < inventory.length; i++) {
			inventory[i] = ItemStack.field_190927_a;
		}
		func_70296_d();
	}
	
	@Override
	public String func_70005_c_() {
		return func_145818_k_() ? customName : "container.tile_entity_HTF";
	}

	@Override
	public boolean func_145818_k_() {
		// A null or empty name falls back to the translation key in func_70005_c_.
		return this.customName != null && !this.customName.equals("");
	}
	
	public String getCustomName() {
		return this.customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}
	
	public NBTTagCompound func_189517_E_() {
        // The update tag is the full saved state, so clients also receive inventory and progress.
        return this.func_189515_b(new NBTTagCompound());
    }
	
	@Override
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.func_174877_v(), 1, this.func_189517_E_());
    }

	@Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // The client loads the packet's tag as if reading a save, replacing its whole state.
        this.func_145839_a(pkt.func_148857_g());
    }
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		nbt = this.writeToNBTFieldStats(nbt);
		// getCompoundTag yields a fresh compound when the key is missing, so the category is
		// stored back with setTag at the end.
		NBTTagCompound category = nbt.func_74775_l("meemCategory");
		
		category.func_74757_a("isBurn", isBurn);
		category.func_74768_a("burnTime", burnTime);
		category.func_74768_a("burnPhase", burnPhase);
		category.func_74768_a("totalBurnTime", totalBurnTime);
		
		NBTTagList list = new NBTTagList();
		// Only non-empty slots are written, each tagged with its slot index as a byte.
		for(int i = 0; i < this.func_70302_i_(); i++) {
			if(!this.func_70301_a(i).func_190926_b()) {
				NBTTagCompound stackTag = new NBTTagCompound();
				
				stackTag.func_74774_a("Slot", (byte) i);
				this.func_70301_a(i).func_77955_b(stackTag);
				list.func_74742_a(stackTag);
			 }
		}
		category.func_74782_a("Items", list);
		nbt.func_74782_a("meemCategory", category);
		
		// The custom name sits at the top level of the tag, outside the category.
		if (this.func_145818_k_()) {
            nbt.func_74778_a("CustomName", this.getCustomName());
        }
		
		return nbt;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		readFromNBTFieldStats(nbt);
		NBTTagCompound category = nbt.func_74775_l("meemCategory");
		
		isBurn = category.func_74767_n("isBurn");
		burnTime = category.func_74762_e("burnTime");
		burnPhase = category.func_74762_e("burnPhase");
		totalBurnTime = category.func_74762_e("totalBurnTime");
		
		NBTTagList list = category.func_150295_c("Items", 10);
		// Clearing first matters when reading into a live tile, as the client does in
		// onDataPacket.
		for(int i = 0; i < inventory.length; i++) inventory[i] = ItemStack.field_190927_a;
		for(int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound stackTag = list.func_150305_b(i);
			// The & 255 reads the byte as 0 to 255. Slots absent from the list are left empty.
			int slot = stackTag.func_74771_c("Slot") & 255;
			inventory[slot] = new ItemStack(stackTag);
		}
		
		if (nbt.func_150297_b("CustomName", 8)) {
            this.setCustomName(nbt.func_74779_i("CustomName"));
        }
	}
	
	 protected boolean canSmelt(ItemStack itemStack) {
        if (itemStack.func_190926_b()) {
            return false;
        } else { 
            // The result must be a vanilla furnace result, and the output slot must be empty or
            // hold the same item with room. For example, 60 held plus a 1-item result is 61, which
            // is allowed.
            ItemStack itemstack = FurnaceRecipes.func_77602_a().func_151395_a(itemStack);

            if (itemstack.func_190926_b()) {
                return false;
            } else { 
                ItemStack output = inventory[1];
                if (output.func_190926_b()) {
                    return true;
                } else if (!output.func_77969_a(itemstack)){
                    return false;
                } else {
                	int result = output.func_190916_E() + itemstack.func_190916_E();
                	return result <= func_70297_j_() && result <= output.func_77976_d();
                }
            }
        }
    }

	@Override
	public void updateValueModules() {
		int cVoltage = 0;
		// Modules are counted from slot 2 upward, so slots 2 and 3 both count when the array has
		// four slots.
		for(int i = 2; i < inventory.length; i++) {
			if(inventory[i] != ItemStack.field_190927_a && inventory[i].func_77973_b() instanceof ItemVoltageModule) {
				cVoltage += inventory[i].func_190916_E();
			}
		}
		
		// Each voltage module adds 150: three modules give 150 + 450 = 600.
		maxVoltage = 150 + 150 * cVoltage; 
		// A NullPointerException from the clamp or the update calls is caught and printed instead
		// of propagating.
		try {
		if(this.voltage > maxVoltage) {
			this.setVoltage(maxVoltage);
		};	 
		this.func_70296_d();
		this.markUpdate();
		} catch(NullPointerException e) {
			System.out.println("Try to save, when world did not loaded");
		}
	}

	public Item[] getAcceptedModules() {
		return new Item[] {ModItems.voltageModule};
	}
}
