/*
 * Base tile entity whose activation and collision hooks do nothing unless a subclass overrides
 * them.
 */
package net.welmenia.ld36.tileentity;

import net.welmenia.ld36.gfx.Game;
import net.welmenia.ld36.gfx.Level;

public class TileEntity {
	
	public void onBlockActivated(Game game, Level level, int x, int y) {
	}
	
	public void onBlockCollided(Game game, Level level, int x, int y) {
	}

}
