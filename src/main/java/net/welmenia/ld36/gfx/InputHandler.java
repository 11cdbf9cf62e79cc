/*
 * Turns AWT events into flags that other code reads each tick, in place of queued events: key
 * listeners set and clear the flag for a key code, the right mouse button drives the space flag,
 * and losing focus clears every flag.
 */
package net.welmenia.ld36.gfx;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;

/**
 * Keeps which keys are held, indexed by KeyEvent key code. The right mouse button counts as space.
 */
public class InputHandler implements KeyListener, MouseListener, MouseMotionListener, FocusListener {

	/**
	 * One flag per key code from 0 to 65535, with the code used directly as the index.
	 */
	public boolean[] keys = new boolean[65536];

	@Override
	public void keyPressed(KeyEvent e) {
		keys[e.getKeyCode()] = true;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		keys[e.getKeyCode()] = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Only the right button counts, so a left click leaves space unset.
		if (e.getButton() == MouseEvent.BUTTON3)
			keys[KeyEvent.VK_SPACE] = true;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Space and the right button share one flag, so this release clears space even while the
		// space key is still down.
		if (e.getButton() == MouseEvent.BUTTON3)
			keys[KeyEvent.VK_SPACE] = false;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		// No key stays held while the window is not listening.
		Arrays.fill(keys, false);
	}
}
