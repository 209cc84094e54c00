// Stand-in for Forge's event bus: registering a class subscribes its static @SubscribeEvent methods, and
// post calls those whose parameter type the event is.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EventBus {
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> target) {
        for (Method m : target.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1) {
                handlers.add(m);
            }
        }
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Method m : handlers) {
            if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
        }
    }
}
