/*
 * Loads a level from an image resource and turns each pixel's colour, with alpha dropped, into a
 * Block in row order. A second pass then calls decorate on every block once the whole grid exists.
 * getBlock treats any point off the map as solid wall, and tick ticks every stored cell.
 * Subclasses supply the name.
 */
package net.welmenia.ld36.gfx;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.welmenia.ld36.blocks.BarrierBlock;
import net.welmenia.ld36.blocks.Block;
import net.welmenia.ld36.blocks.BowBlock;
import net.welmenia.ld36.blocks.DoorBlock;
import net.welmenia.ld36.blocks.InkBlock;
import net.welmenia.ld36.blocks.PendulumBlock;
import net.welmenia.ld36.blocks.SofaBlock;
import net.welmenia.ld36.blocks.SundialBlock;
import net.welmenia.ld36.blocks.TargetBlock;
import net.welmenia.ld36.blocks.TorchBlock;
import net.welmenia.ld36.blocks.WinBlock;

/**
 * A map read from a picture, one block per pixel, chosen by the pixel's colour.
 */
public abstract class Level {

	public static final int FLOOR = 0x000000;
	public static final int WALL = 0xFFFFFF;
	public static final int SPAWN = 0x00FF00;
	public static final int BARRIER = 0x808080;
	public static final int BOW = 0xFF8000;
	/** A door keyed to Keys.values()[i] has the colour DOOR + i. */
	public static final int DOOR = 0xC00000;
	public static final int INK = 0x0000FF;
	public static final int PENDULUM = 0xFFFF00;
	public static final int SOFA = 0x804000;
	public static final int SUNDIAL = 0xFFC000;
	public static final int TARGET = 0xFF00FF;
	public static final int TORCH = 0xFFFF80;
	public static final int WIN = 0x00FFFF;

	public int floorCol, wallCol;
	/**
	 * Set by makeBlock when it reads a SPAWN pixel. With several such pixels the last one in row
	 * order wins, and with none both stay 0.
	 */
	public int spawnX, spawnY;
	public int width, height;
	private Block[] blocks;

	public Level(String path) {
		BufferedImage img;
		try {
			img = ImageIO.read(Level.class.getResource(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		width = img.getWidth();
		height = img.getHeight();
		blocks = new Block[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				blocks[x + y * width] = makeBlock(img.getRGB(x, y) & 0xFFFFFF, x, y);
		// This runs only after every block exists, so decorate gets a complete level to look at
		// through getBlock.
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				getBlock(x, y).decorate(this, x, y);
	}

	private Block makeBlock(int col, int x, int y) {
		// The door test comes before the switch, so every colour from 0xC00000 to 0xC000FF becomes
		// a door keyed by its low byte. For example, 0xC00002 gives DoorBlock(2).
		if ((col & 0xFFFF00) == DOOR)
			return new DoorBlock(col & 0xFF);
		switch (col) {
		case WALL:
			// All walls share one instance, the same one that getBlock returns off the map.
			return Block.solidWall;
		case SPAWN:
			spawnX = x;
			spawnY = y;
			return new Block();
		case BARRIER:
			return new BarrierBlock();
		case BOW:
			return new BowBlock();
		case INK:
			return new InkBlock();
		case PENDULUM:
			return new PendulumBlock();
		case SOFA:
			return new SofaBlock();
		case SUNDIAL:
			return new SundialBlock();
		case TARGET:
			return new TargetBlock();
		case TORCH:
			return new TorchBlock();
		case WIN:
			return new WinBlock();
		// FLOOR and any colour not listed fall here.
		default:
			return new Block();
		}
	}

	public Block getBlock(int x, int y) {
		// Off the map reads as wall, so callers need no bounds checks. For example, getBlock(-1,
		// 3) returns solidWall.
		if (x < 0 || y < 0 || x >= width || y >= height)
			return Block.solidWall;
		return blocks[x + y * width];
	}

	public void tick() {
		// A shared instance is ticked once for each cell it fills, so solidWall ticks once per
		// wall cell.
		for (Block block : blocks)
			block.tick();
	}

	public abstract String getName();
}
