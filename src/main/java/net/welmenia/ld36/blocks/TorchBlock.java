/*
 * Walk-through torch whose sprite flickers between textures 1 and 2 on about one tick in four; use
 * plays a sound and returns true.
 */
package net.welmenia.ld36.blocks;

import java.util.Random;

import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.gfx.Sprite;

public class TorchBlock extends Block {
	private Sprite sprite;
	private Random random = new Random();
	public TorchBlock() {
		this.solidRender = false;
		this.blocksMotion = false;
		sprite = new Sprite(0, 0, 0, 1);
		this.addSprite(sprite);
	}

	@Override
	public void decorate(Level level, int x, int y) {
		// Seeded from the cell coordinates, so a given cell picks the same wall face every run,
		// shifting the sprite 0.4 toward the first solid-drawn neighbour drawn.
		Random random = new Random((x + y * 194) / 4 * 31415926);
		double r = 0.4;
		for (int i = 0; i < 1000; i++) {
			int face = random.nextInt(4);
			if (face == 0 && level.getBlock(x-1, y).solidRender) {
				sprite.x -= r;
				return;
			}
			if (face == 1 && level.getBlock(x, y-1).solidRender) {
				sprite.z -= r;
				return;
			}
			if (face == 2 && level.getBlock(x+1, y).solidRender) {
				sprite.x += r;
				return;
			}
			if (face == 3 && level.getBlock(x, y+1).solidRender) {
				sprite.z += r;
				return;
			}
		}
		// Reached only when 1000 draws found no solid neighbour: the sprite is raised instead.
		sprite.y += 0.5;
	}

	@Override
	public void tick() {
		if (random.nextInt(4) == 0) {
			sprite.tex = 1 + random.nextInt(2);
		}
	}

	@Override
	public boolean use(Level level) {
		Sound.torch.play();

		return true;
	}

}
