package net.welmenia.ld36.gfx;

/**
 * Keys that can be collected.
 *
 */
 
public enum Keys {

	sundial,
	ink,
	bow,
	pendulum;
	
	/**
	 * Each enum constant is a single instance, so this flag is shared program-wide.
	 */
	public boolean collected = false;
	
}
