package ru.privilia.extreme_energy.other;

/**
 * A machine that heats up. What happens at maxHeat is up to overheat().
 */
public interface IHeatHandler {

    int getHeat();

    void setHeat(int heat);

    int getMaxHeat();

    void setMaxHeat(int maxHeat);

    void overheat();
}
