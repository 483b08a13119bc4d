// Stand-in for the component runtime's EventDispatcher: keeps which forms handle which
// components' events and routes each event that a component raises.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
   /**
    * A form and the component name that it registered for an event.
    */
   private record Registration(HandlesEventDispatching delegate, String componentName) {
   }

   /** By event name, the registrations for it, each once. */
   private static final Map<String, Set<Registration>> registrations = new HashMap<>();

   public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
      registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new Registration(delegate, componentName));
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
      registrations.getOrDefault(eventName, new LinkedHashSet<>()).remove(new Registration(delegate, componentName));
   }

   /**
    * Offers the event to each form registered for it, then to the component's own form as a
    * generic event; gives whether a registered handler handled it.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      // Every registered form is asked here, whatever the component's form; the runtime's
      // EventDispatcher asks only the component's own delegate, and only after its
      // canDispatchEvent agrees.
      boolean handled = false;
      // A copy, since a form may unregister while it handles the event.
      for (Registration registration : new ArrayList<>(registrations.getOrDefault(eventName, new LinkedHashSet<>()))) {
         if (registration.delegate().dispatchEvent(component, registration.componentName(), eventName, args)) {
            handled = true;
         }
      }
      component.getDispatchDelegate().dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }
}
