/*
 * Runs the game in a 160 by 120 pixel canvas that is drawn at four times that size. The
 * constructor makes the Game and keeps it in a static field, and main then reads that field to
 * title the window and starts one thread on run. That thread pays out ticks owed from elapsed
 * time, renders once, and sleeps briefly in a loop. Each render has the Screen draw the game,
 * copies its pixels into the image and scales the image onto the canvas.
 */
package net.welmenia.ld36;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.welmenia.ld36.gfx.Game;
import net.welmenia.ld36.graphics.Screen;

/**
 * The game's canvas and start. One thread ticks the game 60 times a second and draws it.
 */
public class Main extends Canvas implements Runnable {

	public static final int WIDTH = 160;
	public static final int HEIGHT = 120;
	public static final int SCALE = 4;

	/**
	 * Static so that main and getGame can reach it; each new Main replaces it.
	 */
	private static Game game;

	private Screen screen = new Screen(WIDTH, HEIGHT);
	private BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
	/**
	 * This is the image's own backing array, so writing into it changes img directly with no
	 * setRGB call.
	 */
	private int[] pixels = ((DataBufferInt) img.getRaster().getDataBuffer()).getData();

	public Main() {
		Dimension size = new Dimension(WIDTH * SCALE, HEIGHT * SCALE);
		setPreferredSize(size);
		game = new Game(this);
	}

	public static Game getGame() {
		return game;
	}

	@Override
	public void run() {
		double nsPerTick = 1000000000.0 / 60;
		double unprocessed = 0;
		long last = System.nanoTime();
		while (true) {
			long now = System.nanoTime();
			// unprocessed counts the ticks owed. For example, 25 ms at about 16.67 ms per tick
			// adds 1.5, so one tick runs and 0.5 carries to the next pass.
			unprocessed += (now - last) / nsPerTick;
			last = now;
			while (unprocessed >= 1) {
				game.tick();
				unprocessed--;
			}
			render();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				// An interrupt ends the loop and with it the thread.
				return;
			}
		}
	}

	private void render() {
		BufferStrategy bs = getBufferStrategy();
		// The strategy exists only after this first call, so the first pass draws nothing and
		// frames start on the next pass.
		if (bs == null) {
			createBufferStrategy(3);
			return;
		}
		screen.render(game);
		System.arraycopy(screen.pixels, 0, pixels, 0, pixels.length);
		Graphics g = bs.getDrawGraphics();
		// Scales the 160 by 120 image to the canvas size, which is 640 by 480 from the preferred
		// size.
		g.drawImage(img, 0, 0, getWidth(), getHeight(), null);
		g.dispose();
		bs.show();
	}

	public static void main(String[] args) {
		// Blocks print through Console.out, which the Console fills.
		new Console();
		Main main = new Main();

		// game is set by the Main constructor on the line above, so it must not run earlier.
		JFrame frame = new JFrame(game.level.getName());
		frame.add(main);
		frame.pack();
		frame.setResizable(false);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		main.requestFocus();

		new Thread(main).start();
	}
}
