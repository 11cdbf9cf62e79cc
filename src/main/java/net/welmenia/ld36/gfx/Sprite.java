package net.welmenia.ld36.gfx;

/**
 * Base class for a sprite.
 *
 */
 
public class Sprite {

	/**
	 * Position fields are public and mutable; callers move sprites by writing them.
	 */
	public double x, y, z;
	public int tex;
	
	/**
	 * Creates a new Sprite
	 */
	
	public Sprite(double x, double y, double z, int tex) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.tex = tex;
	}

}
