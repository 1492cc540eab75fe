package ru.privilia.extreme_energy.modules;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

import ru.privilia.extreme_energy.init.ModUtils;

/**
 * Module that acts on the world around the block holding it (TileEntityFC). It gives every player
 * within 8 blocks Regeneration; removal takes the effect from the players in range.
 */
public class ModuleFunctional extends Module {

    private static final int RADIUS = 8;
    // Longer than the 20-tick period in which TileEntityFC applies its modules, so it never lapses.
    private static final int DURATION = 100;

    public ModuleFunctional(String unlocName, String regName, boolean multiply) {
        super(unlocName, regName, multiply);
    }

    public void applyModule(FuncArgs args) {
        for (EntityPlayer player : getPlayers(args))
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, DURATION, 0));
    }

    public void removeModule(FuncArgs args) {
        for (EntityPlayer player : getPlayers(args))
            player.func_184589_d(MobEffects.field_76428_l);
    }

    private List<EntityPlayer> getPlayers(FuncArgs args) {
        return args.world.func_175644_a(EntityPlayer.class,
                player -> ModUtils.inRadius(args.pos, player.func_180425_c(), RADIUS));
    }
}
