package net.welmenia.ld36.blocks;

/**
 * Drawn as a solid cube with texture 5, yet can be walked into.
 */
public class WinBlock extends Block {

	public WinBlock() {
		this.solidRender = true;
		this.blocksMotion = false;
		this.tex = 5;
	}

}
