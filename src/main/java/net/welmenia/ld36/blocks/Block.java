/*
 * Base map block: flags for solid drawing and for blocking motion, a texture index (default -1),
 * extra sprites, and empty tick, decorate and use hooks; use returns false unless overridden.
 */
package net.welmenia.ld36.blocks;

import java.util.ArrayList;
import java.util.List;

import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sprite;

public class Block {
	public static Block solidWall = new SolidBlock();

	public boolean solidRender = false;
	public boolean blocksMotion = false;
	public int tex = -1;
	public List<Sprite> sprites = new ArrayList<Sprite>();

	public Block() {

	}

	public void addSprite(Sprite sprite) {
		sprites.add(sprite);
	}

	public void tick() {

	}

	public void decorate(Level level, int x, int y) {

	}

	public boolean use(Level level) {
		return false;
	}
}
