// Stand-in for Forge's EventBus (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Object> registered = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** An object: its public @SubscribeEvent instance methods; a Class: its public static ones. */
    public synchronized void register(Object target) {
        for (Object o : registered) if (o == target) return;
        registered.add(target);
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, m));
        }
    }

    /** Calls every handler whose parameter accepts the event; nothing is cancelable here, so false. */
    public boolean post(Event event) {
        List<Listener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        // Handlers run in the order they were registered, while Forge sorts them by EventPriority,
        // which this stub does not have.
        for (Listener l : copy) {
            if (!l.method.getParameterTypes()[0].isInstance(event) || !genericMatches(l.method, event)) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    private static boolean genericMatches(Method m, Event event) {
        if (!(event instanceof GenericEvent)) return true;
        Type param = m.getGenericParameterTypes()[0];
        if (!(param instanceof ParameterizedType)) return true;
        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
        return !(arg instanceof Class) || arg == ((GenericEvent<?>) event).getGenericType();
    }
}
