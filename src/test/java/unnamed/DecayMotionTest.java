/*
 * One 16 ms step from velocity 100 must move the position by 1.6 (100 × 0.016) and leave the
 * velocity at 90.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecayMotionTest {

	@Test
	public void updateMovesThenDamps() {
		DecayMotion motion = new DecayMotion(null, 0f, 100f);
		motion.update(16);
		assertEquals(1.6f, motion.position, 1e-5f);
		assertEquals(90f, motion.velocity, 1e-4f);
	}
}
