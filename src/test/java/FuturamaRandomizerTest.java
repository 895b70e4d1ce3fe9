import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.text.Document;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tests the randomizer window as main builds it, through its own
 * checkboxes, button and text pane.
 * 
 */
public class FuturamaRandomizerTest {
	/**
	 * Matches the document's plain text, where the HTML tags around the label are already gone.
	 */
	private static final Pattern SEASON = Pattern.compile("Season: (\\d+)");
	private FuturamaRandomizer myRandomizer;
	private List<JCheckBox> myBoxes;
	private JButton myButton;
	private JTextPane myText;

	/**
	 * Builds the window with the arguments that main gives it and finds
	 * its controls.
	 */
	@BeforeEach
	public void setUp() {
		myRandomizer = new FuturamaRandomizer("Futurama",
				new int[] {13, 19, 22, 18}, 340, 148, "futurama.jpg");
		// Boxes come back in the order they were added, so index 0 is the first season.
		myBoxes = find(myRandomizer.getContentPane(), JCheckBox.class);
		myButton = find(myRandomizer.getContentPane(), JButton.class).get(0);
		myText = find(myRandomizer.getContentPane(), JTextPane.class).get(0);
	}

	/**
	 * Collects every component of the given type below a container.
	 * 
	 * @param parent the container to walk
	 * @param type the type of component to collect
	 * @return the components found, in the order they were added
	 */
	private static <T> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	/**
	 * Presses the button and returns the text it shows.
	 * 
	 * @return the plain text of the text pane
	 * @throws Exception if the text cannot be read
	 */
	private String press() throws Exception {
		myButton.doClick();
		Document doc = myText.getDocument();
		// The plain text of the HTML document can carry surrounding blank lines, which trim
		// removes.
		return doc.getText(0, doc.getLength()).trim();
	}

	/**
	 * Presses the button the given number of times and collects the
	 * different episodes shown, each of which must be of a ticked season.
	 * 
	 * @param presses how many times to press
	 * @param seasons the ticked season numbers
	 * @return the different episodes shown
	 * @throws Exception if the text cannot be read
	 */
	private Set<String> pressAll(int presses, Set<Integer> seasons)
	throws Exception {
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < presses; i++) {
			String text = press();
			Matcher season = SEASON.matcher(text);
			assertTrue(season.find(), text);
			// The group is parsed to an Integer because contains on a Set of Integers never
			// matches a String.
			assertTrue(seasons.contains(Integer.valueOf(season.group(1))), text);
			// Repeated texts collapse in the set, so its size counts distinct episodes.
			shown.add(text);
		}
		return shown;
	}

	/**
	 * The window names the four seasons and paints its background picture.
	 * 
	 * @throws Exception if the picture cannot be read
	 */
	@Test
	public void startShowsSeasonsOverBackground() throws Exception {
		assertEquals(List.of("1st", "2nd", "3rd", "4th"),
				myBoxes.stream().map(JCheckBox::getText).toList());
		myRandomizer.addNotify();
		// Gives the content pane a nonzero size; a BufferedImage cannot be zero wide or high.
		myRandomizer.setSize(642, 542);
		myRandomizer.validate();
		JComponent pane = (JComponent) myRandomizer.getContentPane();
		BufferedImage shot = new BufferedImage(pane.getWidth(),
				pane.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = shot.getGraphics();
		pane.paint(g);
		g.dispose();
		myRandomizer.dispose();
		BufferedImage back = ImageIO.read(
				ClassLoader.getSystemResource("futurama.jpg"));
		// The image is drawn unscaled at the origin, so this pixel comes straight from the
		// picture.
		assertEquals(back.getRGB(20, 20), shot.getRGB(20, 20));
	}

	/**
	 * With nothing ticked, the button asks for a selection.
	 * 
	 * @throws Exception if the text cannot be read
	 */
	@Test
	public void noSeasonAsksForSelection() throws Exception {
		assertEquals("Please select desired seasons.", press());
	}

	/**
	 * A show with no seasons is refused.
	 */
	@Test
	public void noSeasonsIsRefused() {
		assertThrows(IllegalArgumentException.class, () ->
			new FuturamaRandomizer("Futurama", new int[0], 340, 148,
					"futurama.jpg"));
	}

	/**
	 * One ticked season shows all its episodes once, then starts over.
	 * 
	 * @throws Exception if the text cannot be read
	 */
	@Test
	public void oneSeasonShowsEachEpisodeOnce() throws Exception {
		myBoxes.get(0).doClick();
		// 13 presses giving 13 distinct texts means every episode of the 13 showed exactly once.
		assertEquals(13, pressAll(13, Set.of(1)).size());
		assertEquals(1, pressAll(1, Set.of(1)).size());
	}

	/**
	 * Several ticked seasons show all their episodes once, then start over.
	 * 
	 * @throws Exception if the text cannot be read
	 */
	@Test
	public void severalSeasonsShowEachEpisodeOnce() throws Exception {
		myBoxes.get(0).doClick();
		myBoxes.get(1).doClick();
		// 13 + 19 = 32 episodes across the first two seasons.
		assertEquals(32, pressAll(32, Set.of(1, 2)).size());
		assertEquals(1, pressAll(1, Set.of(1, 2)).size());
	}

	/**
	 * Ticking or unticking a season clears the episodes shown so far.
	 * 
	 * @throws Exception if the text cannot be read
	 */
	@Test
	public void tickChangeClearsHistory() throws Exception {
		myBoxes.get(0).doClick();
		pressAll(12, Set.of(1));
		myBoxes.get(1).doClick();
		// The second click unticks it again, so only season 1 stays ticked.
		myBoxes.get(1).doClick();
		assertEquals(13, pressAll(13, Set.of(1)).size());
	}

}
