// Stand-in for the client I18n (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Loader;

/** Translates with assets/<domain>/lang/en_us.lang of "minecraft" and every loaded mod, read from the classpath. */
public class I18n {
    private static final Pattern NUMERIC_VARIABLE = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    private static List<String> domains = new ArrayList<>();
    private static Map<String, String> table = new HashMap<>();

    /** Unknown keys come back as the key; %s-style arguments are filled in. */
    public static String func_135052_a(String translateKey, Object... parameters) {
        String s = table().get(translateKey);
        if (s == null) s = translateKey;
        try {
            return String.format(s, parameters);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }

    /**
     * The table is rebuilt whenever the list of loaded mods changes, and only each domain's
     * en_us.lang is read, not the selected language or resource packs the real client uses.
     */
    private static synchronized Map<String, String> table() {
        List<String> now = new ArrayList<>();
        now.add("minecraft");
        now.addAll(Loader.loadedModIds());
        if (!now.equals(domains)) {
            Map<String, String> t = new HashMap<>();
            for (String domain : now) load(domain, t);
            table = t;
            domains = now;
        }
        return table;
    }

    private static void load(String domain, Map<String, String> into) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = I18n.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream("assets/" + domain + "/lang/en_us.lang")) {
            if (in == null) return;
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.charAt(0) == '#' || eq < 0) continue;
                into.put(line.substring(0, eq), NUMERIC_VARIABLE.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
            }
        } catch (IOException e) {
            throw new RuntimeException("Can not read the lang file of " + domain, e);
        }
    }
}
