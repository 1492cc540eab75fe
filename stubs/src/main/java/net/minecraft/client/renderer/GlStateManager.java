// Stand-in for GlStateManager (inert) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.renderer;

/**
 * Every method here is empty, so no OpenGL state changes, unlike the real class.
 */
public class GlStateManager {
    public enum SourceFactor {
        ONE, SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA, ZERO
    }

    public static void func_179091_B() {
    }

    public static void func_179101_C() {
    }

    public static void func_179092_a(int func, float ref) {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha,
            DestFactor dstFactorAlpha) {
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }
}
