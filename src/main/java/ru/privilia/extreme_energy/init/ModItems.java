/*
 * Creates one instance of each item, stores it in a named static field and appends it to ITEMS
 * through add(), so the list order is the order of the calls in init(). Most items have their own
 * class. Crystals, implants and sword modules share a class each and differ by constructor
 * arguments, and uranium and californium are bare Items built by plain(). Fields are null and
 * ITEMS is empty until init() runs, and a second call would add every item twice.
 */
package ru.privilia.extreme_energy.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

import ru.privilia.extreme_energy.ExtremeEnergy;
import ru.privilia.extreme_energy.Reference.ExtremeEnergyItems;
import ru.privilia.extreme_energy.items.ItemFullCapsule;
import ru.privilia.extreme_energy.items.ItemNuclearFuel;
import ru.privilia.extreme_energy.items.ItemPowerSuppressor;
import ru.privilia.extreme_energy.items.assembler.ItemAntenna;
import ru.privilia.extreme_energy.items.assembler.ItemCapsule;
import ru.privilia.extreme_energy.items.assembler.ItemCase;
import ru.privilia.extreme_energy.items.assembler.ItemCopperBlank;
import ru.privilia.extreme_energy.items.assembler.ItemCopperWires;
import ru.privilia.extreme_energy.items.assembler.ItemElectricalBoard;
import ru.privilia.extreme_energy.items.assembler.ItemElectricalCarver;
import ru.privilia.extreme_energy.items.assembler.ItemForceFieldComponent;
import ru.privilia.extreme_energy.items.assembler.ItemHeavyBlank;
import ru.privilia.extreme_energy.items.assembler.ItemHeavyPlate;
import ru.privilia.extreme_energy.items.assembler.ItemIronBlank;
import ru.privilia.extreme_energy.items.assembler.ItemIronCylinder;
import ru.privilia.extreme_energy.items.assembler.ItemIronRod;
import ru.privilia.extreme_energy.items.assembler.ItemProcessor;
import ru.privilia.extreme_energy.items.assembler.ItemReinforcedHeavyPlate;
import ru.privilia.extreme_energy.items.assembler.ItemToughIronRod;
import ru.privilia.extreme_energy.items.capacitors.ItemBigCapacitor;
import ru.privilia.extreme_energy.items.capacitors.ItemCapacitor;
import ru.privilia.extreme_energy.items.capacitors.ItemSmallCapacitor;
import ru.privilia.extreme_energy.items.crystals.Crystal;
import ru.privilia.extreme_energy.items.implants.Implant;
import ru.privilia.extreme_energy.items.implants.ItemInjector;
import ru.privilia.extreme_energy.items.modules.ItemCapacityModule;
import ru.privilia.extreme_energy.items.modules.ItemConductionModule;
import ru.privilia.extreme_energy.items.modules.ItemHeatModule;
import ru.privilia.extreme_energy.items.modules.ItemLossReductionModule;
import ru.privilia.extreme_energy.items.modules.ItemRadiusModule;
import ru.privilia.extreme_energy.items.modules.ItemSecurityModule;
import ru.privilia.extreme_energy.items.modules.ItemVoltageModule;
import ru.privilia.extreme_energy.modules.Module;
import ru.privilia.extreme_energy.modules.ModuleFunctional;

/**
 * The one instance of each item. init() creates them; ITEMS lists them in creation order for
 * registration (the ItemBlocks of ModBlocks are not in it).
 */
public class ModItems {

    /** GUI ids opened by the three implants; blocks use 0-4, 16-21, 23 and 27. */
    public static final int GUI_BASE_IMPLANT = 5;
    /**
     * The implant ids must stay consecutive and in this order: GuiHandler opens GuiImplant for any
     * id from GUI_BASE_IMPLANT to GUI_EXTREME_IMPLANT and passes the id minus GUI_BASE_IMPLANT as
     * the type, so 6 gives type 1, which GuiImplant draws as advancedImplant.
     */
    public static final int GUI_ADVANCED_IMPLANT = 6;
    public static final int GUI_EXTREME_IMPLANT = 7;

    /**
     * Filled only by init(); read before init() has run, it is empty.
     */
    public static final List<Item> ITEMS = new ArrayList<>();

    // Assembler parts
    public static Item antenna, capsule, caseItem, copperBlank, copperWires, electricalBoard, electricalCarver,
            forceFieldComponent, heavyBlank, heavyPlate, ironBlank, ironCylinder, ironRod, processor,
            reinforcedHeavyPlate, toughIronRod;
    // Energy items
    public static Item smallCapacitor, capacitor, bigCapacitor;
    /**
     * Active crystals; each is a Crystal built in init() with its own names and number.
     */
    public static Item smallCrystalActive, crystalActive, bigCrystalActive;
    // Implants
    public static Item injector, baseImplant, advancedImplant, extremeImplant;
    // Upgrade modules
    public static Item capacityModule, conductionModule, heatModule, lossReduceModule, radiusModule, securityModule,
            voltageModule;
    // Sword modules; lifeModule is the only functional one
    public static Item aggressiveModule, lifeModule, strangeModule, electricalModule, teleportModule, lavaModule,
            windModule, shieldModule, lightningModule;
    // Materials
    public static Item uranium, californium, fullCapsule, nuclearFuel, powerSuppressor;

    /**
     * Each field is assigned once per call, and the value assigned is the same object appended to
     * ITEMS.
     */
    public static void init() {
        antenna = add(new ItemAntenna());
        capsule = add(new ItemCapsule());
        caseItem = add(new ItemCase());
        copperBlank = add(new ItemCopperBlank());
        copperWires = add(new ItemCopperWires());
        electricalBoard = add(new ItemElectricalBoard());
        electricalCarver = add(new ItemElectricalCarver());
        forceFieldComponent = add(new ItemForceFieldComponent());
        heavyBlank = add(new ItemHeavyBlank());
        heavyPlate = add(new ItemHeavyPlate());
        ironBlank = add(new ItemIronBlank());
        ironCylinder = add(new ItemIronCylinder());
        ironRod = add(new ItemIronRod());
        processor = add(new ItemProcessor());
        reinforcedHeavyPlate = add(new ItemReinforcedHeavyPlate());
        toughIronRod = add(new ItemToughIronRod());

        // Capacity / maxReceive / maxExtract
        smallCapacitor = add(new ItemSmallCapacitor(10000, 100, 100));
        // Each capacitor holds 100 times its maxReceive (100000 / 1000 = 100), so at the full
        // receive rate every size fills from empty in 100 transfers; each step up multiplies all
        // three numbers by ten.
        capacitor = add(new ItemCapacitor(100000, 1000, 1000));
        bigCapacitor = add(new ItemBigCapacitor(1000000, 10000, 10000));

        // The three crystals share one class and differ only in the names from their
        // ExtremeEnergyItems entry and in the last argument: 10000, 50000 and 200000.
        smallCrystalActive = add(new Crystal(ExtremeEnergyItems.SMALLCRYSTALACTIVE.getUnlocalizedName(),
                ExtremeEnergyItems.SMALLCRYSTALACTIVE.getRegistryName(), 10000));
        crystalActive = add(new Crystal(ExtremeEnergyItems.CRYSTALACTIVE.getUnlocalizedName(),
                ExtremeEnergyItems.CRYSTALACTIVE.getRegistryName(), 50000));
        bigCrystalActive = add(new Crystal(ExtremeEnergyItems.BIGCRYSTALACTIVE.getUnlocalizedName(),
                ExtremeEnergyItems.BIGCRYSTALACTIVE.getRegistryName(), 200000));

        injector = add(new ItemInjector());
        // Implant types 0, 1 and 2, each opening its own GUI
        baseImplant = add(new Implant(ExtremeEnergyItems.BASEIMPLANT.getUnlocalizedName(),
                ExtremeEnergyItems.BASEIMPLANT.getRegistryName(), GUI_BASE_IMPLANT));
        // GUI_ADVANCED_IMPLANT minus GUI_BASE_IMPLANT is 1, the type GuiImplant maps back to this
        // item.
        advancedImplant = add(new Implant(ExtremeEnergyItems.ADVANCEDIMPLANT.getUnlocalizedName(),
                ExtremeEnergyItems.ADVANCEDIMPLANT.getRegistryName(), GUI_ADVANCED_IMPLANT));
        extremeImplant = add(new Implant(ExtremeEnergyItems.EXTREMEIMPLANT.getUnlocalizedName(),
                ExtremeEnergyItems.EXTREMEIMPLANT.getRegistryName(), GUI_EXTREME_IMPLANT));

        // Each upgrade module has its own class and takes no arguments here.
        capacityModule = add(new ItemCapacityModule());
        conductionModule = add(new ItemConductionModule());
        heatModule = add(new ItemHeatModule());
        lossReduceModule = add(new ItemLossReductionModule());
        radiusModule = add(new ItemRadiusModule());
        securityModule = add(new ItemSecurityModule());
        voltageModule = add(new ItemVoltageModule());

        aggressiveModule = add(module(ExtremeEnergyItems.AGGRESSIVEMODULE));
        // lifeModule is built as ModuleFunctional rather than through module(), but with the same
        // false flag and the same pair of names from its entry.
        lifeModule = add(new ModuleFunctional(ExtremeEnergyItems.LIFEMODULE.getUnlocalizedName(),
                ExtremeEnergyItems.LIFEMODULE.getRegistryName(), false));
        strangeModule = add(module(ExtremeEnergyItems.STRANGEMODULE));
        electricalModule = add(module(ExtremeEnergyItems.ELECTRICALMODULE));
        teleportModule = add(module(ExtremeEnergyItems.TELEPORTMODULE));
        lavaModule = add(module(ExtremeEnergyItems.LAVAMODULE));
        windModule = add(module(ExtremeEnergyItems.WINDMODULE));
        shieldModule = add(module(ExtremeEnergyItems.SHIELDMODULE));
        lightningModule = add(module(ExtremeEnergyItems.LIGHTNINGMODULE));

        // Uranium and californium get a bare Item from plain(); the three items after them have
        // their own classes.
        uranium = add(plain(ExtremeEnergyItems.URANIUM));
        californium = add(plain(ExtremeEnergyItems.CALIFORNIUM));
        fullCapsule = add(new ItemFullCapsule());
        nuclearFuel = add(new ItemNuclearFuel());
        powerSuppressor = add(new ItemPowerSuppressor());
    }

    /**
     * Appends and returns the same object, so a field and its ITEMS entry never differ; calling it
     * twice with one item would list that item twice.
     */
    private static Item add(Item item) {
        ITEMS.add(item);
        return item;
    }

    /** A sword module with no behaviour of its own; none of them is multiply. */
    private static Item module(ExtremeEnergyItems entry) {
        // Both names come from the ExtremeEnergyItems entry, and every module built here gets
        // false.
        return new Module(entry.getUnlocalizedName(), entry.getRegistryName(), false);
    }

    /** A material item with no class of its own. */
    private static Item plain(ExtremeEnergyItems entry) {
        // A bare Item keeps the default behaviour; only its unlocalized name, registry name and
        // creative tab are set.
        Item item = new Item();
        item.func_77655_b(entry.getUnlocalizedName());
        item.setRegistryName(entry.getRegistryName());
        item.func_77637_a(ExtremeEnergy.tabExtremeEnergy);
        return item;
    }
}
