package unnamed;

import com.norsavo.app6.TestActivity;

/** Motion whose velocity is accelerated and then damped on every update. */
public final class DecayMotion extends FrameAnimator {
    private float damping = 0.9f;
    private float gravity = 0.6f;
    
    public DecayMotion(final TestActivity parent, final float position0, final float velocity0)
    {
        position = position0;
        velocity = velocity0;
    } // constructor
    
    @Override
    protected final void update(final int deltaTime)
    {
        velocity += getAcceleration() * gravity;
        // deltaTime is in milliseconds: a velocity of 100 over 16 ms moves 1.6 units.
        position += velocity * deltaTime / 1000f;
        // Damping applies per update, not per unit time, so 100 becomes 90 whatever the frame
        // length.
        velocity *= damping;
    } // update method
} // DecayMotion class
