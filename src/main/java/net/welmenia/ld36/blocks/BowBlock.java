/*
 * Artifact whose use prints shooting instructions, plays two sounds and sets the static shootable
 * flag that lets the player fire; a bullet hitting a target clears it again.
 */
package net.welmenia.ld36.blocks;

import net.welmenia.ld36.Console;
import net.welmenia.ld36.gfx.Level;
import net.welmenia.ld36.gfx.Sound;
import net.welmenia.ld36.gfx.Sprite;

public class BowBlock extends Block {

	public static boolean shootable = false;

	public BowBlock() {
		this.blocksMotion = false;
		this.solidRender = false;
		this.addSprite(new Sprite(0, 0, 0, 8));
	}

	@Override
	public boolean use(Level level) {
		Console.out.println("You now have the ability to shoot! Right click to shoot!!");
		Console.out.println("Shoot the target!");
		Sound.note.play();
		Sound.gun_load.play();
		shootable = true;
		return super.use(level);
	}

}
