/*
 * Sets up input, level and player, hooking the input handler onto the main window; each tick
 * counts time, moves the player from held keys, then ticks the level.
 */
package net.welmenia.ld36.gfx;

import net.welmenia.ld36.Main;
import net.welmenia.ld36.entities.Player;
import net.welmenia.ld36.gfx.levels.WaitingRoom;

/**
 * Main game class.
 *
 */
 
public class Game {

	public Player player;
	public InputHandler input;
	public Level level;
	
	public int time = 0;
	
	public Game(Main main) {
		input = new InputHandler();
		main.addMouseListener(input);
		main.addMouseMotionListener(input);
		main.addKeyListener(input);
		main.addFocusListener(input);
		level = new WaitingRoom();
		// The level must exist first, since the player is built on it.
		player = new Player(level);

	}
	
	public void tick() {
		time++;
		player.move(input.keys);
		level.tick();
	}

}
