/*
 * Forge entry point for the mod with id "meem". On pre-initialization, preInit fills the block and
 * item lists, puts them into the Forge registries, and then registers tile entities, entities, the
 * implant capability and its event handlers, the network channel and the GUI handler. It calls the
 * sided proxy last. The static instance and tab fields are read by blocks and items built during
 * ModBlocks.init and ModItems.init.
 */
package ru.privilia.extreme_energy;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.privilia.extreme_energy.capability.IImplant;
import ru.privilia.extreme_energy.capability.ImplantProvider;
import ru.privilia.extreme_energy.entities.EntityGrenade;
import ru.privilia.extreme_energy.entities.EntityNuclearBomb;
import ru.privilia.extreme_energy.entities.EntityWaterPart;
import ru.privilia.extreme_energy.entities.EntityWindCharge;
import ru.privilia.extreme_energy.gui.GuiHandler;
import ru.privilia.extreme_energy.init.ModBlocks;
import ru.privilia.extreme_energy.init.ModItems;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.proxy.CommonProxy;
import ru.privilia.extreme_energy.tile_entities.TileEntityEB;
import ru.privilia.extreme_energy.tile_entities.TileEntityFC;
import ru.privilia.extreme_energy.tile_entities.TileEntityFG;
import ru.privilia.extreme_energy.tile_entities.TileEntityFT;
import ru.privilia.extreme_energy.tile_entities.TileEntityFTR;
import ru.privilia.extreme_energy.tile_entities.TileEntityHAS;
import ru.privilia.extreme_energy.tile_entities.TileEntityHPA;
import ru.privilia.extreme_energy.tile_entities.TileEntityHPC;
import ru.privilia.extreme_energy.tile_entities.TileEntityHTF;
import ru.privilia.extreme_energy.tile_entities.TileEntityHVG;
import ru.privilia.extreme_energy.tile_entities.TileEntityLightningRod;
import ru.privilia.extreme_energy.tile_entities.TileEntityNR;
import ru.privilia.extreme_energy.tile_entities.TileEntitySG;
import ru.privilia.extreme_energy.tile_entities.TileEntityTG;

/**
 * The mod. preInit creates and registers every block (with its ItemBlock), item, tile entity and
 * entity, the implant capability, the network messages and the GUI handler; the client proxy
 * adds the grenade renderer. Recipes and SG events are static tables and need no call.
 */
@Mod(modid = Reference.MOD_ID)
public class ExtremeEnergy {

    /**
     * Forge sets this to the mod's own object; BlockHPA and BlockHPC pass it to openGui.
     */
    @Mod.Instance
    public static ExtremeEnergy instance;

    /**
     * Forge fills this by physical side: ClientProxy on the client and CommonProxy on a dedicated
     * server.
     */
    @SidedProxy(clientSide = "ru.privilia.extreme_energy.proxy.ClientProxy", serverSide = "ru.privilia.extreme_energy.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Blocks read this static tab in their constructors through func_149647_a, so it exists before
     * ModBlocks.init runs.
     */
    public static CreativeTabs tabExtremeEnergy = new CreativeTabs(Reference.MOD_ID) {
        @Override
        @SideOnly(Side.CLIENT)
        public ItemStack func_78016_d() {
            // Reads ModItems.bigCapacitor only when the icon is asked for, after items have been
            // created.
            return new ItemStack(ModItems.bigCapacitor);
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Both init calls fill the BLOCKS and ITEMS lists that the loops below read, so they must
        // come first.
        ModBlocks.init();
        ModItems.init();

        for (Block block : ModBlocks.BLOCKS) {
            ForgeRegistries.BLOCKS.register(block);
            // Each block's item shares its registry name
            ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
        for (Item item : ModItems.ITEMS)
            ForgeRegistries.ITEMS.register(item);

        // Each key becomes "meem:" plus the name, e.g. "meem:tileentityeb". Saved tile entities
        // are looked up by this key, so renaming one orphans existing saves.
        registerTileEntity(TileEntityEB.class, "tileentityeb");
        registerTileEntity(TileEntityHVG.class, "tileentityhvg");
        registerTileEntity(TileEntityNR.class, "tileentitynr");
        registerTileEntity(TileEntitySG.class, "tileentitysg");
        registerTileEntity(TileEntityTG.class, "tileentitytg");
        registerTileEntity(TileEntityHTF.class, "tileentityhtf");
        registerTileEntity(TileEntityHPC.class, "tileentityhpc");
        registerTileEntity(TileEntityHPA.class, "tileentityhpa");
        registerTileEntity(TileEntityHAS.class, "tileentityhas");
        registerTileEntity(TileEntityFT.class, "tileentityft");
        registerTileEntity(TileEntityFTR.class, "tileentityftr");
        registerTileEntity(TileEntityFG.class, "tileentityfg");
        registerTileEntity(TileEntityFC.class, "tileentityfc");
        registerTileEntity(TileEntityLightningRod.class, "tileentitylightningrod");

        // Tracking range 64 blocks, position updates every tick, with velocity
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":nuclear_bomb"), EntityNuclearBomb.class, "nuclear_bomb", 0, this, 64, 1, true);
        // The fourth argument is the mod-local network id; each entity needs its own, here 0 to 3.
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":water_part"), EntityWaterPart.class, "water_part", 1, this, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":wind_charge"), EntityWindCharge.class, "wind_charge", 2, this, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":grenade"), EntityGrenade.class, "grenade", 3, this, 64, 1, true);

        // Storage does the NBT reads and writes, and ImplantProvider::new is the default factory.
        // Forge then injects ImplantProvider.IMPLANT.
        CapabilityManager.INSTANCE.register(IImplant.class, new ImplantProvider.Storage(), ImplantProvider::new);
        // Registering the class, not an object, subscribes its static handlers, attachCapability
        // and sendImplantOnLogin.
        MinecraftForge.EVENT_BUS.register(ImplantProvider.class);

        // The channel must exist before sendImplantOnLogin sends PacketSyncImplant at a player's
        // login.
        NetworkWrapper.init();
        // Serves the ids that the blocks pass to openGui, such as GuiHandler.HPA.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());

        // Runs after everything is registered, so the client proxy can bind renderers to entity
        // classes already known.
        proxy.preInit();
    }

    /**
     * Joins the mod id and name with a colon, so every tile entity key shares the "meem"
     * namespace.
     */
    private static void registerTileEntity(Class<? extends TileEntity> te, String name) {
        GameRegistry.registerTileEntity(te, Reference.MOD_ID + ":" + name);
    }
}
