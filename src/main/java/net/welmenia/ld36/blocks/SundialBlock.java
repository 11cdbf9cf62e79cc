/*
 * Sundial artifact that blocks movement; its first use marks the sundial key collected and plays a
 * sound, and tick only defers to Block.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.gfx.Keys;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.gfx.Sprite;

public class SundialBlock extends Block {

	private Sprite sprite;

	public SundialBlock() {
		this.blocksMotion = true;
		this.solidRender = false;
		sprite = new Sprite(0, 0, 0, 4);
		this.addSprite(sprite);
	}

	@Override
	public void tick() {
		super.tick();
	}

	@Override
	public boolean use(Level level) {
		if (!Keys.sundial.collected) {
			Keys.sundial.collected = true;
			Sound.get.play();
		}

		return super.use(level);
	}

}
