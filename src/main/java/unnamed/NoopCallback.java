/*
 * Implements EventSubscriber without adding any fields or methods of its own.
 */
package unnamed;

public class NoopCallback implements  EventSubscriber {
}
