package ru.privilia.extreme_energy.capability;

import javax.annotation.Nullable;

import ru.privilia.extreme_energy.other.ImplantData;

/**
 * Player capability holding the implant the player carries, if any.
 */
public interface IImplant {

    /** The carried implant, or null when the player has none. */
    @Nullable
    ImplantData getImplant();

    void setImplant(@Nullable ImplantData implant);

    void removeImplant();
}
