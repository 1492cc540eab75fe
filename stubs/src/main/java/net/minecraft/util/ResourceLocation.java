// Stand-in for net.minecraft.util.ResourceLocation (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.util;

public class ResourceLocation {
    protected final String resourceDomain;
    protected final String resourcePath;

    public ResourceLocation(String resourceName) {
        int colon = resourceName.indexOf(':');
        // A one-character domain such as "a:b" keeps "a" here, while Minecraft only takes the text
        // before the colon when it is at least two characters long, so it gives "minecraft:b".
        this.resourceDomain = (colon > 0 ? resourceName.substring(0, colon) : "minecraft").toLowerCase();
        this.resourcePath = (colon >= 0 ? resourceName.substring(colon + 1) : resourceName).toLowerCase();
    }

    public ResourceLocation(String resourceDomainIn, String resourcePathIn) {
        this.resourceDomain = (resourceDomainIn == null || resourceDomainIn.isEmpty() ? "minecraft" : resourceDomainIn).toLowerCase();
        this.resourcePath = resourcePathIn.toLowerCase();
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return resourceDomain.equals(r.resourceDomain) && resourcePath.equals(r.resourcePath);
    }

    @Override
    public int hashCode() {
        return 31 * resourceDomain.hashCode() + resourcePath.hashCode();
    }
}
