package compat;

/**
 * How a suppressed exception is attached to its cause. This base form is for platforms whose
 * Throwable has no addSuppressed, so it keeps nothing; subclasses use the platform method.
 */
public class ThrowableStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
    }
}
