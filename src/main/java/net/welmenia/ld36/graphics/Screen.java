/*
 * Each frame clears its pixels to zero, has a same-sized 3D bitmap render and post-process the
 * game, then draws that bitmap over itself at the origin.
 */
package net.welmenia.ld36.graphics;

import net.welmenia.ld36.gfx.Game;

/**
 * Bitmap that draws to the screen.
 *
 */
 
public class Screen extends Bitmap {

	private Bitmap3D gamePanel;

	public Screen(int width, int height) {
		super(width, height);
		gamePanel = new Bitmap3D(width, height);
	}

	private void clear(int color) {
		for (int i = 0; i < pixels.length; i++) pixels[i] = color;
	}
	
	public void render(Game game) {
		this.clear(0);
		gamePanel.render(game);
		gamePanel.postProcess();
		draw(gamePanel, 0, 0);
	}
}
