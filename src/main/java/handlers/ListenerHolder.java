package handlers;

/**
 * Marks the object that the section list's row buttons report to.
 */
public interface ListenerHolder {
}
