// Stand-in for the component runtime's Component interface: only what the screen and the other
// stand-ins call.
package com.google.appinventor.components.runtime;

/**
 * What every component and the form share: the form that handles its events.
 */
public interface Component {
   HandlesEventDispatching getDispatchDelegate();
}
