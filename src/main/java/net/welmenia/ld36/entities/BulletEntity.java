/*
 * Projectile fired by the player that moves a fixed step each tick, sliding along walls axis by
 * axis, and removes itself from the player's bullet list once its next step would be blocked.
 * Collision checks the cells under the four corners of a square around the position; barriers are
 * ignored, and touching a target grants the bow key and ends shooting.
 */
package net.welmenia.ld36.entities;

import java.util.ArrayList;
import java.util.List;

import net.welmenia.ld36.Main;
import net.welmenia.ld36.blocks.BarrierBlock;
import net.welmenia.ld36.blocks.BowBlock;
import net.welmenia.ld36.blocks.TargetBlock;
import net.welmenia.ld36.gfx.Keys;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.gfx.Sprite;

public class BulletEntity {

	public double x, z;
	public double xa, za;
	public double r;
	public List<Sprite>	sprites	= new ArrayList<Sprite>();

	private Level level;

	public BulletEntity(double x, double z, double rot, double pow, Level level) {
		this.level = level;
		// Step per tick is 1.125 * pow along the facing angle; rot 0 moves along +z only.
		this.xa = Math.sin(rot) * 1.125 * pow;
		this.za = Math.cos(rot) * 1.125 * pow;
		this.x = x;
		this.z = z;

		this.r = 5;
		sprites.add(new Sprite(0, 0.25, 0, 10));
	}

	public void tick() {
		move(xa, za);
		if (!isFree(x + xa, z + za)) {
			remove();
		}
	}

	private void remove() {
		Main.getGame().player.bullets.remove(this);
	}

	private void move(double xa, double za) {
		if (isFree(x + xa, z)) {
			x += xa;
		}
		if (isFree(x, z + za)) {
			z += za;
		}
	}

	public boolean isFree(double xx, double yy) {
		// Coordinates are doubled and divided by 16, so a cell spans 8 world units; r 5 makes the
		// box reach 2.5 units to each side.
		int x0 = (int) Math.floor(xx * 2 - r) / 16;
		int x1 = (int) Math.floor(xx * 2 + r) / 16;
		int y0 = (int) Math.floor(yy * 2 - r) / 16;
		int y1 = (int) Math.floor(yy * 2 + r) / 16;

		// Touching a target collects the bow key, ends shooting and removes the bullet, once: later
		// checks of a removed bullet skip this.
		if (Main.getGame().player.bullets.contains(this) && (level.getBlock(x0, y0) instanceof TargetBlock || level.getBlock(x1, y0) instanceof TargetBlock || level.getBlock(x0, y1) instanceof TargetBlock || level.getBlock(x1, y1) instanceof TargetBlock)) {
			Keys.bow.collected = true;
			BowBlock.shootable = false;
			Sound.get.play();
			this.remove();
		}

		if (!(level.getBlock(x0, y0) instanceof BarrierBlock) && level.getBlock(x0, y0).blocksMotion)
			return false;

		if (!(level.getBlock(x1, y0) instanceof BarrierBlock) && level.getBlock(x1, y0).blocksMotion)
			return false;

		if (!(level.getBlock(x0, y1) instanceof BarrierBlock) && level.getBlock(x0, y1).blocksMotion)
			return false;

		if (!(level.getBlock(x1, y1) instanceof BarrierBlock) && level.getBlock(x1, y1).blocksMotion)
			return false;

		return true;
	}
}
