// Stand-in for Forge's EventBus: @SubscribeEvent methods of objects/classes and typed listeners.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            // The first parameter type is taken unchecked here, while Forge rejects subscriber
            // methods that don't take exactly one event.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }));
        }
    }

    /** A lambda listener's event type is found by its own cast: a mismatch fails in the (hidden) lambda frame right above this one; each rejected event class is remembered. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Set<Class<?>> rejected = ConcurrentHashMap.newKeySet();
        listeners.add(new Listener(null, e -> {
            if (rejected.contains(e.getClass())) return;
            try {
                ((Consumer<Event>) listener).accept(e);
            } catch (ClassCastException ex) {
                if (ex.getStackTrace().length == 0 || !ex.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw ex;
                rejected.add(e.getClass());
            }
        }));
    }

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { listeners.add(new Listener(type, e -> listener.accept(type.cast(e)))); }

    public boolean post(Event event) {
        // Listeners run in the order they were added, even after a cancel, while Forge sorts them
        // by priority and skips canceled events for listeners that don't ask to receive them.
        for (Listener l : listeners) {
            if (l.type == null || l.type.isInstance(event)) l.call.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
