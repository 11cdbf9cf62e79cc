package net.welmenia.ld36.tileentity;

/**
 * Gets the specific tile entity for each block where used
 */

public interface ITileEntity {
	
	/**
	 * Returns the tile entity that handles activation and collision for this block.
	 */
	public TileEntity getTileEntity();

}
