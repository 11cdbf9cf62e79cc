package net.welmenia.ld36.graphics;

/**
 * A picture held as one RGB int per pixel, row by row.
 */
public class Bitmap {

	public int width, height;
	public int[] pixels;

	public Bitmap(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	/**
	 * Copies the other bitmap in with its top left corner at x, y. What falls outside is cut off.
	 */
	public void draw(Bitmap bitmap, int x, int y) {
		for (int yy = Math.max(0, -y); yy < bitmap.height && yy + y < height; yy++)
			for (int xx = Math.max(0, -x); xx < bitmap.width && xx + x < width; xx++)
				pixels[(xx + x) + (yy + y) * width] = bitmap.pixels[xx + yy * bitmap.width];
	}
}
