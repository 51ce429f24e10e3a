package talvalix.V9TJUNI0.unicoPf;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

/**
 * Draws the named image at the size set. Name, height and width are set first, then inizializza
 * loads the image.
 */
public class Img extends Canvas {

	private String nome = "";
	private int altezza = 0;
	private int larghezza = 0;
	private Image immagine = null;

	public void setNome(String nomeImmagine) {
		nome = nomeImmagine;
	}

	public void setAltezza(int valore) {
		altezza = valore;
	}

	public void setLarghezza(int valore) {
		larghezza = valore;
	}

	/**
	 * Call after the three setters: the size is taken from altezza and larghezza at this point.
	 */
	public void inizializza() {
		// getImage loads in the background; with this canvas as observer in paint, it is repainted
		// as the image arrives.
		immagine = Toolkit.getDefaultToolkit().getImage(nome);
		setSize(larghezza, altezza);
	}

	public Dimension getPreferredSize() {
		return new Dimension(larghezza, altezza);
	}

	public void paint(Graphics g) {
		if (immagine != null)
			g.drawImage(immagine, 0, 0, larghezza, altezza, this);
	}
}
