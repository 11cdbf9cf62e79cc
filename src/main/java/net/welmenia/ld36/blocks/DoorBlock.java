/*
 * Door that toggles open on use only once its key, an index into Keys, is collected; tick moves
 * openness 0.025 toward 1 or 0 and lets movement through only at 0.9375 or more.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.gfx.Keys;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;

public class DoorBlock extends Block {
	/**
	 * Starting at 50, the first tick clamps it to 1, so a new door is passable until the fourth
	 * tick (0.925) blocks it.
	 */
	public double openness = 50;
	public boolean open = false;
	private int whichKey = -1;

	public DoorBlock(int whichKey) {
		this.whichKey = whichKey;
		this.solidRender = false;
		this.blocksMotion = true;
		this.tex = 4;
	}

	@Override
	public void tick() {
		if (open)
			openness += 0.025;
		else
			openness -= 0.025;

		if (openness < 0)
			openness = 0;
		if (openness > 1)
			openness = 1;

		double openLimit = 0.9375;

		this.blocksMotion = openness < openLimit;

		if (openness < openLimit && !open && !this.blocksMotion) {
			openness = openLimit;
			return;
		}

	}

	@Override
	public boolean use(Level level) {
		// A door built with -1 never toggles.
		if (whichKey != -1) {
			if (Keys.values()[whichKey].collected) {
				open = !open;
				Sound.door.play();
			}

		}

		return super.use(level);
	}

}
