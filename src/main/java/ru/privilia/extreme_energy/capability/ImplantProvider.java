package ru.privilia.extreme_energy.capability;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import ru.privilia.extreme_energy.Reference;
import ru.privilia.extreme_energy.network.NetworkWrapper;
import ru.privilia.extreme_energy.network.packages.PacketSyncImplant;
import ru.privilia.extreme_energy.other.ImplantData;

/**
 * The IMPLANT capability: each player gets one of these, which is both the provider and the
 * implant holder (also the capability's default instance). It is saved with the player; a player
 * without an implant saves an empty compound.
 */
public class ImplantProvider implements ICapabilitySerializable<NBTTagCompound>, IImplant {

    @CapabilityInject(IImplant.class)
    public static Capability<IImplant> IMPLANT = null;

    private ImplantData implant;

    @Override
    @Nullable
    public ImplantData getImplant() {
        return implant;
    }

    @Override
    public void setImplant(@Nullable ImplantData implant) {
        this.implant = implant;
    }

    @Override
    public void removeImplant() {
        implant = null;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == IMPLANT;
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return hasCapability(capability, facing) ? (T) this : null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        return (NBTTagCompound) IMPLANT.getStorage().writeNBT(IMPLANT, this, null);
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        IMPLANT.getStorage().readNBT(IMPLANT, this, null, nbt);
    }

    /** Attaches the capability to every player. */
    @SubscribeEvent
    public static void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer)
            event.addCapability(new ResourceLocation(Reference.MOD_ID + ":implant"), new ImplantProvider());
    }

    /** A player logging in gets the client's copy of the implant loaded with them. */
    @SubscribeEvent
    public static void sendImplantOnLogin(PlayerEvent.PlayerLoggedInEvent event) {
        NetworkWrapper.instance.sendTo(new PacketSyncImplant(event.player), (EntityPlayerMP) event.player);
    }

    /** Writes the implant's data, or an empty compound when there is none. */
    public static class Storage implements Capability.IStorage<IImplant> {

        @Override
        public NBTBase writeNBT(Capability<IImplant> capability, IImplant instance, EnumFacing side) {
            ImplantData implant = instance.getImplant();
            return implant == null ? new NBTTagCompound() : implant.writeToNBT();
        }

        @Override
        public void readNBT(Capability<IImplant> capability, IImplant instance, EnumFacing side, NBTBase nbt) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            // writeToNBT always writes "type", so its absence means no implant.
            instance.setImplant(tag.func_74764_b("type") ? new ImplantData(tag) : null);
        }
    }
}
