/*
 * Wall block drawn solid with texture 1 that stops the player and bullets.
 */
package net.welmenia.ld36.blocks;

public class SolidBlock extends Block {

	public SolidBlock() {
		this.solidRender = true;
		this.blocksMotion = true;
		this.tex = 1;
	}

}
