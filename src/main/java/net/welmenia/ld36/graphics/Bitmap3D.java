// Stand-in for the game's first-person 3D renderer (see the class comment and the README).
package net.welmenia.ld36.graphics;

import net.welmenia.ld36.blocks.Block;
import net.welmenia.ld36.entities.BulletEntity;
import net.welmenia.ld36.entities.Player;
import net.welmenia.ld36.gfx.Game;
import net.welmenia.ld36.gfx.Level;

/**
 * Stand-in for the game's first-person 3D renderer, which is not rebuilt here. It draws the level
 * from above, one square per tile, with the player and its bullets, so that the game can be played.
 * z grows up the screen, so that the controls are not mirrored: the picture's first row is drawn
 * at the bottom.
 */
public class Bitmap3D extends Bitmap {

	private static final int BLOCKING_COL = 0x885522;
	private static final int SPRITE_COL = 0xFF8800;
	private static final int PLAYER_COL = 0xFF0000;
	private static final int BULLET_COL = 0x000000;

	public Bitmap3D(int width, int height) {
		super(width, height);
	}

	public void render(Game game) {
		Level level = game.level;
		int tile = Math.min(width / level.width, height / level.height);
		for (int y = 0; y < level.height; y++) {
			for (int x = 0; x < level.width; x++) {
				Block block = level.getBlock(x, y);
				int col = level.floorCol;
				if (block.solidRender)
					col = level.wallCol;
				else if (block.blocksMotion)
					col = BLOCKING_COL;
				else if (!block.sprites.isEmpty())
					col = SPRITE_COL;
				fill(x * tile, (level.height - 1 - y) * tile, tile, col);
			}
		}

		// A tile is 8 units of the player's x and z.
		Player player = game.player;
		double px = player.x / 8 * tile;
		double pz = (level.height - player.z / 8) * tile;
		fill((int) px - 1, (int) pz - 1, 3, PLAYER_COL);
		for (int i = 0; i < tile; i++)
			fill((int) (px + Math.sin(player.rot) * i), (int) (pz - Math.cos(player.rot) * i), 1, PLAYER_COL);
		for (BulletEntity bullet : player.bullets)
			fill((int) (bullet.x / 8 * tile) - 1, (int) ((level.height - bullet.z / 8) * tile) - 1, 2, BULLET_COL);
	}

	private void fill(int x0, int y0, int size, int col) {
		for (int y = Math.max(0, y0); y < y0 + size && y < height; y++)
			for (int x = Math.max(0, x0); x < x0 + size && x < width; x++)
				pixels[x + y * width] = col;
	}

	public void postProcess() {
	}
}
