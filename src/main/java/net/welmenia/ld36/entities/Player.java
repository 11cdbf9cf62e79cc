/*
 * Drives the player once per frame: move reads the key-state array, adds input rotated by rot to
 * velocity, moves each axis separately against a square collision box, then damps velocity and
 * turning to a tenth. Space, accepted at most once per 10 calls, uses the block in the facing cell
 * and, while the bow is shootable, may fire a bullet; the bullet list is ticked last.
 */
package net.welmenia.ld36.entities;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.welmenia.ld36.Main;
import net.welmenia.ld36.blocks.BowBlock;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.tileentity.ITileEntity;

import org.reflections.Reflections;

public class Player {

	public double x, y, z, rot, xa, ya, za, rota;
	public boolean walking = false;
	public Level level;
	private double r = 5;
	/**
	 * Starts at 10 so the first space press acts at once; reset to 0 on use, it climbs by 1 per
	 * move call.
	 */
	public int useTime = 10;
	public List<BulletEntity> bullets = new ArrayList<BulletEntity>();
	
	// the first use press while shootable does not fire
	private int firstActivation = 0;

	public Player(Level level) {
		this.level = level;

		// Spawn cell to world units: (spawn + 0.5) * 8, so spawnX 3 gives x 28, the centre of that
		// cell.
		this.x = (level.spawnX + 0.5) / 2 * 16;
		this.z = (level.spawnY + 0.5) / 2 * 16;
	}

	public void move(boolean[] keys) {
		boolean forward = keys[KeyEvent.VK_W];
		boolean backwards = keys[KeyEvent.VK_S];
		boolean left = keys[KeyEvent.VK_A];
		boolean right = keys[KeyEvent.VK_D];
		boolean turnLeft = keys[KeyEvent.VK_LEFT];
		boolean turnRight = keys[KeyEvent.VK_RIGHT];
		boolean crouch = false;
		boolean use = keys[KeyEvent.VK_SPACE];

		double rotationSpeed = 0.07;
		double walkSpeed = 0.7;
		double crouchHeight = 0.1;

		double xMove = 0;
		double zMove = 0;

		if (x < 1.5)
			x = 1.5;
		if (z < 1.5)
			z = 1.5;

		if (forward) {
			zMove++;
			walking = true;
		}
		if (backwards) {
			zMove--;
			walking = true;
		}
		if (left) {
			xMove--;
			walking = true;
		}
		if (right) {
			xMove++;
			walking = true;
		}
		if (turnRight) {
			rota += rotationSpeed;
		}
		if (turnLeft) {
			rota -= rotationSpeed;
		}

		if (crouch) {
			y -= crouchHeight;
			walkSpeed /= 2;
		}
		if (!forward && !right && !backwards && !left) {
			walking = false;
		}
		// Input is rotated by rot: at rot 0 forward adds 0.7 to za; at 90 degrees it adds 0.7 to
		// xa instead.
		xa += (xMove * Math.cos(rot) + zMove * Math.sin(rot)) * walkSpeed;
		za += (zMove * Math.cos(rot) - xMove * Math.sin(rot)) * walkSpeed;

		this.move(xa, za);

		xa *= 0.1;
		za *= 0.1;
		rot += rota;
		rota *= 0.1;

		if (use && useTime >= 10) {
			useTime = 0;
			this.activate();
			// The counter is never reset, so only the very first shootable press is skipped, even
			// if shooting is enabled again later.
			if (BowBlock.shootable && firstActivation++ != 0) {
				bullets.add(new BulletEntity(this.x, this.z, this.rot, 1, level));
				Sound.gun_shoot.play();
			}
		}

		if (useTime < 10)
			useTime++;

		// A bullet removing itself during tick shifts later ones down one index, so the next
		// bullet misses its tick this frame.
		for (int i = 0; i < bullets.size(); i++) {
			if (bullets.contains(bullets.get(i))) {
				bullets.get(i).tick();
			}
		}
	}

	/**
	 * Folds rot into degrees in [0, 360) and picks the neighbouring cell: 160 to 200 is z-1, 0 to
	 * 40 or 320 to 360 is z+1, 60 to 130 is x+1, 235 to 305 is x-1, other angles do nothing; rot
	 * -π/2 gives 270, so x-1. The block's use runs first, then the block is cast to ITileEntity
	 * and activated, any exception such as a failed cast being swallowed.
	 */
	private void activate() {
		double degrees = Math.toDegrees(rot);
		degrees %= 360;
		degrees = degrees < 0 ? degrees + 360 : degrees;
		System.out.println(degrees);
		// A class-path scan runs on every activation; only whether it finds any ITileEntity
		// subtype is used.
		Reflections reflections = new Reflections("");
		Set<Class<? extends ITileEntity>> classes = reflections.getSubTypesOf(ITileEntity.class);
		if (degrees < 200 && degrees > 160) {
			level.getBlock((int)(x*2 / 16), (int)(z*2 / 16) - 1).use(level);

			if (!classes.isEmpty()) {
				try {
					((ITileEntity)level.getBlock((int) (x * 2 / 16), (int) (z * 2 / 16) - 1)).getTileEntity().onBlockActivated(Main.getGame(), level, (int) (x*2 / 16), (int) (z*2 / 16) - 1);
				} catch (Exception e) {

				}
			}

		}else if (degrees < 40 && degrees >= 0 || degrees < 360 && degrees > 320) {
			level.getBlock((int) (x * 2 / 16), (int) (z * 2 / 16) + 1).use(level);

			if (!classes.isEmpty()) {
				try {
					((ITileEntity)level.getBlock((int) (x * 2 / 16), (int) (z * 2 / 16) + 1)).getTileEntity().onBlockActivated(Main.getGame(), level, (int) (x*2 / 16), (int) (z*2 / 16) + 1);
				} catch (Exception e) {

				}
			}

		}else if (degrees < 130 && degrees > 60) {
			level.getBlock((int) (x * 2 / 16) + 1, (int) (z * 2 / 16)).use(level);

			if (!classes.isEmpty()) {
				try {
					((ITileEntity)level.getBlock((int) (x * 2 / 16) + 1, (int) (z * 2 / 16))).getTileEntity().onBlockActivated(Main.getGame(), level, (int) (x*2 / 16) + 1, (int) (z*2 / 16));
				} catch (Exception e) {

				}
			}

		}else if (degrees < 305 && degrees > 235) {
			level.getBlock((int) (x * 2 / 16) - 1, (int) (z * 2 / 16)).use(level);

			if (!classes.isEmpty()) {
				try {
					((ITileEntity)level.getBlock((int) (x * 2 / 16) - 1, (int) (z * 2 / 16))).getTileEntity().onBlockActivated(Main.getGame(), level, (int) (x*2 / 16) - 1, (int) (z*2 / 16));
				} catch (Exception e) {

				}
			}

		}
	}

	private void move(double xa, double za) {
		if (isFree(x + xa, z)) {
			x += xa;
		}
		if (isFree(x, z + za)) {
			z += za;
		}
	}

	/**
	 * Same four-corner test as BulletEntity.isFree, but barriers block here too.
	 */
	public boolean isFree(double xx, double yy) {
		int x0 = (int) Math.floor(xx * 2 - r) / 16;
		int x1 = (int) Math.floor(xx * 2 + r) / 16;
		int y0 = (int) Math.floor(yy * 2 - r) / 16;
		int y1 = (int) Math.floor(yy * 2 + r) / 16;

		if (level.getBlock(x0, y0).blocksMotion)
			return false;

		if (level.getBlock(x1, y0).blocksMotion)
			return false;

		if (level.getBlock(x0, y1).blocksMotion)
			return false;

		if (level.getBlock(x1, y1).blocksMotion)
			return false;

		return true;
	}

}
