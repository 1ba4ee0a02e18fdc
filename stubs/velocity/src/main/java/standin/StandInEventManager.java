// Part of the stand-in Velocity proxy (stubs/velocity): the event manager, which calls a listener's @Subscribe methods
// synchronously, on the thread that fires the event.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.velocitypowered.api.event.EventManager;
import com.velocitypowered.api.event.Subscribe;

final class StandInEventManager implements EventManager {
    private final StandInVelocity proxy;
    private final Logger logger;
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    StandInEventManager(StandInVelocity proxy, Logger logger) {
        this.proxy = proxy;
        this.logger = logger;
    }

    /** Keeps the listener's public methods annotated @Subscribe that take one parameter, the event. */
    @Override
    public void register(Object plugin, Object listener) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                // The listener's class need not be public.
                method.setAccessible(true);
                subscriptions.add(new Subscription(plugin, listener, method));
            }
        }
    }

    @Override
    public void unregisterListener(Object plugin, Object listener) {
        subscriptions.removeIf(subscription -> subscription.plugin == plugin && subscription.listener == listener);
    }

    /** Calls every method that takes the event, in the order they were registered; a method's exception is logged. */
    @Override
    public <E> CompletableFuture<E> fire(E event) {
        return fire(event, null);
    }

    /** Fires the event to the listeners of that plugin only, or of every plugin for null. */
    <E> CompletableFuture<E> fire(E event, Object plugin) {
        for (Subscription subscription : subscriptions) {
            if ((plugin == null || subscription.plugin == plugin) && subscription.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    subscription.method.invoke(subscription.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable thrown = e instanceof InvocationTargetException ? e.getCause() : e;
                    logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + proxy.describe(subscription.plugin), thrown);
                }
            }
        }
        return CompletableFuture.completedFuture(event);
    }

    private record Subscription(Object plugin, Object listener, Method method) {
    }
}
