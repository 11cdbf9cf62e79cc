/*
 * Plays the level through a fresh Main for each test, which builds a Game and stores it
 * statically. setUp resets the static state that would otherwise carry over between tests: the
 * collected flags, BowBlock.shootable and Console.out. Tests step the game by calling tick
 * directly and set input flags by hand in place of the timed thread and real events, so runs come
 * out the same each time. useFrom moves the player to the centre of a tile, turns it and presses
 * space for one tick.
 */
package net.welmenia.ld36;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

import net.welmenia.ld36.blocks.Block;
import net.welmenia.ld36.blocks.BowBlock;
import net.welmenia.ld36.blocks.DoorBlock;
import net.welmenia.ld36.blocks.SundialBlock;
import net.welmenia.ld36.blocks.TargetBlock;
import net.welmenia.ld36.blocks.TorchBlock;
import net.welmenia.ld36.blocks.WinBlock;
import net.welmenia.ld36.entities.Player;
import net.welmenia.ld36.gfx.Game;
import net.welmenia.ld36.gfx.InputHandler;
import net.welmenia.ld36.gfx.Keys;
import net.welmenia.ld36.gfx.Sprite;

/**
 * Plays the Waiting Room through a Main and its Game, as the start joins them.
 */
public class GameTest {

	/**
	 * Radians for player.rot. SOUTH, 0, walks toward growing z, which is down the level picture,
	 * and EAST, π/2, walks toward growing x.
	 */
	private static final double NORTH = Math.PI, SOUTH = 0, EAST = Math.PI / 2, WEST = Math.PI * 3 / 2;

	private Main main;
	private Game game;
	private Player player;
	/**
	 * Console.out writes here, so a test can read what the game printed.
	 */
	private JTextArea console = new JTextArea();

	@Before
	public void setUp() {
		// Static flags outlive a test, so they are reset here to keep test order from mattering.
		for (Keys key : Keys.values())
			key.collected = false;
		BowBlock.shootable = false;
		Console.out = new TextAreaOutputStream(console, "Game");
		// Building a Main replaces the static game, and getGame then returns this new one.
		main = new Main();
		game = Main.getGame();
		player = game.player;
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++)
			game.tick();
	}

	private void hold(int key, int n) {
		game.input.keys[key] = true;
		ticks(n);
		// The flag is cleared after exactly n ticks, so later ticks see the key released.
		game.input.keys[key] = false;
	}

	/** Puts the player in the middle of a tile, facing rot, and presses the use key. */
	private void useFrom(int x, int y, double rot) {
		// A tile is 8 units, and the +0.5 centres the player. For example, tile 3 gives x = 28.
		player.x = (x + 0.5) * 8;
		player.z = (y + 0.5) * 8;
		player.rot = rot;
		// Space is held for one tick only, so a use fires once; ten more ticks then pass with no
		// key down.
		hold(KeyEvent.VK_SPACE, 1);
		ticks(10);
	}

	private int tileX() {
		// Equal to x / 8, cut toward zero. For example, 28 gives 3.5 and then 3.
		return (int) (player.x * 2 / 16);
	}

	private int tileZ() {
		return (int) (player.z * 2 / 16);
	}

	@Test
	public void startsOnTheSpawnTile() {
		assertEquals(game.level.spawnX, tileX());
		assertEquals(game.level.spawnY, tileZ());
		assertEquals("Waiting Room", game.level.getName());
	}

	@Test
	public void levelLoadsFromItsPicture() {
		// Fixed by the picture: the spawn pixel is at column 7, row 4.
		assertEquals(7, game.level.spawnX);
		assertEquals(4, game.level.spawnY);
		assertTrue(game.level.getBlock(3, 1) instanceof SundialBlock);
		assertTrue(game.level.getBlock(13, 1) instanceof TargetBlock);
		assertTrue(game.level.getBlock(5, 6) instanceof DoorBlock);
		assertSame(Block.solidWall, game.level.getBlock(0, 0));
		// Coordinates off the map return the shared wall instance, not null.
		assertSame(Block.solidWall, game.level.getBlock(-1, 3));
		assertSame(Block.solidWall, game.level.getBlock(3, 100));
		assertFalse(game.level.getBlock(7, 3).blocksMotion);
	}

	@Test
	public void walkingStopsAtWallsAndFollowsTheTurn() {
		hold(KeyEvent.VK_W, 30);
		assertTrue(player.z > 40);
		// z passes 40, where tile 5 begins, but the player never enters tile 6, so walking stops
		// there.
		assertEquals(5, tileZ());
		assertTrue(player.isFree(player.x, player.z));

		double x = player.x;
		hold(KeyEvent.VK_RIGHT, 20);
		hold(KeyEvent.VK_W, 5);
		// After turning with the right arrow key, W changes x, so movement follows rot.
		assertTrue(player.x > x + 2);
	}

	@Test
	public void inputKeepsHeldKeys() {
		InputHandler input = game.input;
		input.keyPressed(new KeyEvent(main, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_W, 'w'));
		input.keyPressed(new KeyEvent(main, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		input.keyReleased(new KeyEvent(main, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		assertTrue(input.keys[KeyEvent.VK_W]);
		assertFalse(input.keys[KeyEvent.VK_A]);
		// Losing focus clears W, which was still held.
		input.focusLost(new FocusEvent(main, FocusEvent.FOCUS_LOST));
		assertFalse(input.keys[KeyEvent.VK_W]);

		input.mousePressed(new MouseEvent(main, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		assertFalse(input.keys[KeyEvent.VK_SPACE]);
		input.mousePressed(new MouseEvent(main, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
		assertTrue(input.keys[KeyEvent.VK_SPACE]);
		input.mouseReleased(new MouseEvent(main, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
		assertFalse(input.keys[KeyEvent.VK_SPACE]);
	}

	@Test
	public void artifactsAreCollectedBySpace() {
		// Each artifact is used from the row below it while the player faces north, toward smaller
		// z.
		useFrom(3, 2, NORTH);
		useFrom(5, 2, NORTH);
		useFrom(9, 2, NORTH);
		assertTrue(Keys.sundial.collected);
		assertTrue(Keys.ink.collected);
		assertTrue(Keys.pendulum.collected);
		assertFalse(Keys.bow.collected);
	}

	@Test
	public void bowShootsTheTargetPastTheBarriers() {
		useFrom(7, 2, NORTH);
		assertTrue(BowBlock.shootable);
		// Using the bow sets shootable but leaves no bullet in the player's list.
		assertTrue(player.bullets.isEmpty());

		// From here the target at (13, 1) lies two tiles north. Using it collects the bow key,
		// clears shootable and leaves no bullet within the ten ticks.
		useFrom(13, 3, NORTH);
		assertTrue(Keys.bow.collected);
		assertFalse(BowBlock.shootable);
		assertTrue(player.bullets.isEmpty());
	}

	@Test
	public void doorOpensOnlyWithThePendulum() {
		ticks(5);
		useFrom(5, 5, SOUTH);
		hold(KeyEvent.VK_W, 60);
		// Without the pendulum the door at (5, 6) keeps the player in row 5.
		assertEquals(5, tileZ());

		Keys.pendulum.collected = true;
		useFrom(5, 5, SOUTH);
		ticks(40);
		hold(KeyEvent.VK_W, 60);
		// With the pendulum, the use and the 40 ticks that follow let the player walk through to
		// row 7.
		assertEquals(7, tileZ());

		player.rot = EAST;
		hold(KeyEvent.VK_W, 30);
		Block block = game.level.getBlock(tileX(), tileZ());
		assertTrue(block instanceof WinBlock);
		// The win tile renders as solid once the player stands on it.
		assertTrue(block.solidRender);
	}

	@Test
	public void torchesHangOnAWallAndFlicker() {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (int y = 0; y < game.level.height; y++)
			for (int x = 0; x < game.level.width; x++) {
				Block block = game.level.getBlock(x, y);
				if (!(block instanceof TorchBlock))
					continue;
				Sprite sprite = block.sprites.get(0);
				assertEquals(0.4, Math.abs(sprite.x) + Math.abs(sprite.z), 1e-9);
				// Each torch sprite's |x| + |z| is 0.4, and the tile in the direction of its signs
				// renders solid, so the torch sits toward a wall.
				assertTrue(game.level.getBlock(x + (int) Math.signum(sprite.x), y + (int) Math.signum(sprite.z)).solidRender);
				sprites.add(sprite);
			}
		// This level has exactly two torches.
		assertEquals(2, sprites.size());

		for (Sprite sprite : sprites) {
			Set<Integer> textures = new HashSet<Integer>();
			for (int i = 0; i < 100; i++) {
				ticks(1);
				textures.add(sprite.tex);
			}
			// Over 100 ticks each torch shows textures 1 and 2 and no other.
			assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), textures);
		}
	}

	@Test
	public void sofaCannotBeSatOn() {
		useFrom(2, 4, WEST);
		// The sofa's reply appears in the console text.
		assertTrue(console.getText().contains("You cannot sit on this chair."));
	}
}
