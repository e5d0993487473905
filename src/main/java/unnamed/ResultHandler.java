package unnamed;

/**
 * Receiver of a call's result; LoginResponseCallback casts it back to the LoginPinsHandler it was given.
 */
public interface ResultHandler<T> {
}
