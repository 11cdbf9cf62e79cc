/*
 * Walk-through sofa whose own SofaTileEntity is reached by the player's activation code through
 * ITileEntity; use does nothing else and always returns true.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sprite;
import net.welmenia.ld36.tileentity.ITileEntity;
import net.welmenia.ld36.tileentity.SofaTileEntity;
import net.welmenia.ld36.tileentity.TileEntity;

public class SofaBlock extends Block implements ITileEntity {

	TileEntity te = new SofaTileEntity();
	public SofaBlock() {
		this.blocksMotion = false;
		this.solidRender = false;
		this.addSprite(new Sprite(0, 0, 0, 3));
	}
	@Override
	public TileEntity getTileEntity() {
		return te;
	}
	@Override
	public boolean use(Level level) {
		return true;
	}
	
}
