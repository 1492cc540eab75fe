package ru.privilia.extreme_energy.proxy;

/**
 * Side-specific setup; the server side needs none.
 */
public class CommonProxy {

    public void preInit() {}
}
