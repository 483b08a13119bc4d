// Stand-in for the component runtime's StopBlocksExecution: thrown to stop an event handler's blocks.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
