// Stand-in for net.minecraft.util.ActionResult (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public class ActionResult<T> {
    public ActionResult(EnumActionResult typeIn, T resultIn) {
    }
}
