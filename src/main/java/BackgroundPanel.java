import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A panel that paints a background image behind
 * its children.
 * 
 */
public class BackgroundPanel extends JPanel {
	private Image myImage;

	/**
	 * Constructs the panel with the background image read from
	 * the class path.
	 * 
	 * @param backFileName the background image file name
	 */
	public BackgroundPanel(String backFileName) {
		myImage = new ImageIcon(
				ClassLoader.getSystemResource(backFileName)).getImage();
	}

	/**
	 * Paints the background image at the top-left corner of the panel.
	 * 
	 * @param g the graphics to paint with
	 */
	protected void paintComponent(Graphics g) {
		// Fill the background first, then draw the image over it; children paint afterwards, so
		// they stay on top.
		super.paintComponent(g);
		// The image is drawn at its own size, not scaled to the panel; the panel as observer
		// repaints while the image loads.
		g.drawImage(myImage, 0, 0, this);
	}

}
