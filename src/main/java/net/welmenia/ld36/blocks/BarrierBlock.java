/*
 * Stops the player, but BulletEntity ignores it, so bullets pass through.
 */
package net.welmenia.ld36.blocks;

public class BarrierBlock extends Block {

	public BarrierBlock() {
		this.blocksMotion = true;
		this.solidRender = false;
	}

}
