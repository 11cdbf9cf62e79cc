/*
 * Level loaded from its image resource, with its own floor colour, wall colour and display name.
 */
package net.welmenia.ld36.gfx.levels;

import net.welmenia.ld36.gfx.Level;

/**
 * The first level.
 *
 */
 
public class WaitingRoom extends Level {

	public WaitingRoom() {
		super("/levels/waitingroom.png");
		floorCol = 0xDDDDDD;
		wallCol = 0x00AAAA;
	}

	@Override
	public String getName() {
		return "Waiting Room";
	}
}
