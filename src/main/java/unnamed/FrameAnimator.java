/*
 * Holds the float position and velocity that a subclass advances in update; getAcceleration is the
 * hook a subclass overrides to add a force.
 */
package unnamed;

/** Base of a motion that advances frame by frame: a position, its velocity and an outside force. */
public abstract class FrameAnimator {
    protected float position;
    protected float velocity;

    /** The outside force on the motion; the base has none. */
    protected float getAcceleration()
    {
        return 0f;
    } // getAcceleration method

    /** Advances the motion by deltaTime milliseconds. */
    protected abstract void update(final int deltaTime);
} // FrameAnimator class
