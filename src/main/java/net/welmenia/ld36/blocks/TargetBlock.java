/*
 * Walk-through target; a bullet touching it collects the bow key.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.gfx.Sprite;

public class TargetBlock extends Block {

	public TargetBlock() {
		this.blocksMotion = false;
		this.solidRender = false;
		this.addSprite(new Sprite(0, 0, 0, 9));
	}

}
