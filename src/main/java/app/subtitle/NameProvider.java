package app.subtitle;

/**
 * Marks a holder of the app's named resources, such as ResourceHolder.
 */
public interface NameProvider {
}
