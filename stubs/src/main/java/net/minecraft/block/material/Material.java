// Stand-in for net.minecraft.block.material.Material (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.block.material;

/** Plain material singletons (no behaviour here). */
public class Material {
    public static final Material field_151579_a = new Material("air");
    public static final Material field_151576_e = new Material("rock");
    public static final Material field_151573_f = new Material("iron");
    public static final Material field_151587_i = new Material("lava");
    public static final Material field_151581_o = new Material("fire");
    public static final Material field_151595_p = new Material("sand");
    public static final Material field_151592_s = new Material("glass");
    public static final Material field_151590_u = new Material("tnt");
    public static final Material field_76233_E = new Material("piston");

    /**
     * Holds only a name here, whereas Minecraft's Material also carries a map colour and flags
     * such as solid, liquid and replaceable.
     */
    private final String name;

    private Material(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Material{" + name + "}";
    }
}
