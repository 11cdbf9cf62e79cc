package net.welmenia.ld36.gfx;

import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * A sound effect, loaded once into a Clip. Without an audio device it stays silent.
 */
public class Sound {

	public static Sound note = new Sound("/sounds/note.wav");
	public static Sound gun_load = new Sound("/sounds/gun_load.wav");
	public static Sound door = new Sound("/sounds/door.wav");
	public static Sound get = new Sound("/sounds/get.wav");
	public static Sound torch = new Sound("/sounds/torch.wav");
	public static Sound gun_shoot = new Sound("/sounds/gun_shoot.wav");

	private Clip clip;

	private Sound(String path) {
		try {
			clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(Sound.class.getResource(path)));
		} catch (IllegalArgumentException e) {
			// No audio device: the game goes on without this sound.
			System.err.println(path + ": " + e.getMessage());
			clip = null;
		} catch (IOException | UnsupportedAudioFileException | LineUnavailableException e) {
			throw new RuntimeException(e);
		}
	}

	public void play() {
		if (clip == null)
			return;
		clip.stop();
		clip.setFramePosition(0);
		clip.start();
	}
}
