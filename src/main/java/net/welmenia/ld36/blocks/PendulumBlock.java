/*
 * Pendulum artifact that blocks movement; its first use collects the pendulum key, plays a sound
 * and returns false, while later uses only return true.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.gfx.Keys;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.gfx.Sprite;

public class PendulumBlock extends Block {

	public PendulumBlock() {
		this.solidRender = false;
		this.blocksMotion = true;
		this.addSprite(new Sprite(0, 0, 0, 16));
	}

	@Override
	public boolean use(Level level) {
		if (Keys.pendulum.collected) {
			return true;
		}

		Keys.pendulum.collected = true;
		Sound.get.play();

		return super.use(level);
	}

}
