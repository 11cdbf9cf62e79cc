/*
 * Ink artifact that blocks movement; its sprite steps through textures 5 to 7 once every 45 ticks,
 * starting on the first tick, and its first use collects the ink key with a sound.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.gfx.Keys;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.gfx.Sprite;

public class InkBlock extends Block {

	private Sprite sprite;
	private int time = 0;

	public InkBlock() {
		this.blocksMotion = true;
		this.solidRender = false;
		sprite = new Sprite(0, 0, 0, 5);
		this.addSprite(sprite);
	}

	@Override
	public void tick() {
		if (time++ % 45 == 0) {
			sprite.tex++;
			if (sprite.tex > 7) sprite.tex = 5;
			super.tick();
		}
	}

	@Override
	public boolean use(Level level) {
		if (!Keys.ink.collected) {
			Keys.ink.collected = true;
			Sound.get.play();
		}

		return super.use(level);
	}

}
