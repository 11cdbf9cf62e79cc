/*
 * Tile entity whose activation only prints to the game console that the chair cannot be sat on.
 */
package net.welmenia.ld36.tileentity;

import net.welmenia.ld36.Console;
import net.welmenia.ld36.gfx.Game;
import net.welmenia.ld36.gfx.Level;

public class SofaTileEntity extends TileEntity {
	
	@Override
	public void onBlockActivated(Game game, Level level, int x, int y) {
		Console.out.println("You cannot sit on this chair.");
	}
}
