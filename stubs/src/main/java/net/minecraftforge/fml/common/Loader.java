// Stand-in for Forge's Loader (mod loading) (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Host side of Forge: loads a @Mod class and runs its lifecycle in this process. */
public class Loader {
    private static final Map<Class<?>, Object> MODS = new HashMap<>();
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static String activeModId;

    /**
     * Host entry point: makes the @Mod instance (once per JVM), fills @Mod.Instance and @SidedProxy
     * fields, gathers @CapabilityInject fields, then calls its @Mod.EventHandler methods with the
     * pre-init, init and post-init events for that side.
     */
    public static synchronized Object loadMod(Class<?> modClass, Side side) {
        Object mod = MODS.get(modClass);
        if (mod != null) return mod;
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        String previous = activeModId;
        activeModId = info.modid();
        try {
            if (!MOD_IDS.contains(info.modid())) MOD_IDS.add(info.modid());
            CapabilityManager.INSTANCE.injectCapabilities(findCapabilityInjects(modClass));
            Constructor<?> ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            mod = ctor.newInstance();
            for (Field f : modClass.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    Constructor<?> proxyCtor = Class.forName(name, true, modClass.getClassLoader()).getDeclaredConstructor();
                    proxyCtor.setAccessible(true);
                    f.set(null, proxyCtor.newInstance());
                }
            }
            Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(),
                    new FMLPostInitializationEvent()};
            // All three phases run for this one mod in turn, while Forge runs each phase for every
            // mod before starting the next.
            for (Object event : events) {
                for (Method m : modClass.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1
                            && m.getParameterTypes()[0].isInstance(event)) {
                        m.setAccessible(true);
                        m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
                    }
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Loading " + info.modid() + " failed", cause);
        } catch (ReflectiveOperationException | IOException e) {
            throw new RuntimeException("Loading " + info.modid() + " failed", e);
        } finally {
            activeModId = previous;
        }
        MODS.put(modClass, mod);
        return mod;
    }

    /** Host: the mod id that setRegistryName prefixes with ("minecraft" outside mod loading). */
    public static synchronized String activeModId() {
        return activeModId != null ? activeModId : "minecraft";
    }

    /** Host: ids of every mod loaded so far (I18n reads their lang files). */
    public static synchronized List<String> loadedModIds() {
        return Collections.unmodifiableList(new ArrayList<>(MOD_IDS));
    }

    /** Like Forge's ASM scan: every @CapabilityInject field of the classes in the mod's package tree. */
    private static List<Field> findCapabilityInjects(Class<?> modClass) throws IOException, ClassNotFoundException {
        List<Field> found = new ArrayList<>();
        // Only classes under the mod class's package are scanned, and only those whose bytes
        // contain the annotation's internal name, while Forge's scan covers every class in the mod
        // file.
        String prefix = modClass.getPackage() == null ? "" : modClass.getPackage().getName().replace('.', '/') + "/";
        URL location = modClass.getProtectionDomain().getCodeSource() == null ? null
                : modClass.getProtectionDomain().getCodeSource().getLocation();
        if (location == null) return found;
        List<String> names = new ArrayList<>();
        File root;
        try {
            root = new File(location.toURI());
        } catch (Exception e) {
            return found;
        }
        String marker = CapabilityInject.class.getName().replace('.', '/');
        if (root.isDirectory()) {
            Path base = root.toPath();
            Path dir = base.resolve(prefix);
            if (!Files.isDirectory(dir)) return found;
            try (Stream<Path> walk = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) walk::iterator) {
                    String rel = base.relativize(p).toString().replace(File.separatorChar, '/');
                    if (rel.endsWith(".class") && contains(Files.readAllBytes(p), marker)) names.add(rel);
                }
            }
        } else {
            try (ZipFile zip = new ZipFile(root)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    if (!e.getName().startsWith(prefix) || !e.getName().endsWith(".class")) continue;
                    try (InputStream in = zip.getInputStream(e)) {
                        if (contains(readAll(in), marker)) names.add(e.getName());
                    }
                }
            }
        }
        for (String name : names) {
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            Class<?> c = Class.forName(className, false, modClass.getClassLoader());
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(f.getModifiers())) found.add(f);
            }
        }
        return found;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static boolean contains(byte[] data, String text) {
        return new String(data, StandardCharsets.ISO_8859_1).contains(text);
    }
}
