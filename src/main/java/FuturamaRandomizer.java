import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

/**
 * A GUI randomizer to select an episode from given
 * Futurama seasons.
 * 
 */
public class FuturamaRandomizer extends JFrame
implements ActionListener {
	private JLabel mySeasonsLabel;
	private BackgroundPanel myPanel;
	private JPanel myTopPane;
	private JPanel myBottomPane;
	private JPanel myButtonPane;
	private JTextPane myText;
	private List<JCheckBox> mySeasons;
	private JButton myButton;
	private Font myStandard;
	private int[] myEpisodesPerSeason;
	private Randomizer myRandomize;
	private EpisodeReader myEpisodeReader;
	private EpisodeChecker myEpisodeChecker;

	/**
	 * Constructs the Futurama randomizer and sets up the GUI so
	 * that the user can select specific seasons and have the randomizer
	 * randomly choose an episode depending on the episodes in the 
	 * given season.
	 * 
	 * @param show the name of the show you would like to construct
	 * @param episodesPerSeason the array of episodes in every season of a show
	 * @param x the x position of the location of the title in a GUI
	 * @param y the y position of the location of the title in a GUI
	 * @param backFileName the background image file name
	 * @throws IllegalArgumentException if episodesPerSeason has no seasons
	 */
	public FuturamaRandomizer(String show, 
			int[] episodesPerSeason, 
			int x, 
			int y, 
			String backFileName) {

		// This check comes first because EpisodeChecker and the checkbox loop both size themselves
		// from this array.
		if (episodesPerSeason.length < 1)
			throw new IllegalArgumentException("There must be at " +
			"least one season.");

		// The checker is shared with the Randomizer below. Episodes marked while picking are the
		// same state the checkbox handler resets.
		myEpisodeChecker = new EpisodeChecker(episodesPerSeason);

		mySeasons = new ArrayList<JCheckBox>();
		myRandomize = new Randomizer(myEpisodeChecker);
		myEpisodesPerSeason = episodesPerSeason;
		myStandard = new Font(Font.SANS_SERIF,Font.BOLD, 15);

		// x and y become the left and top insets that place the episode text over the background.
		Border margin = BorderFactory.createEmptyBorder(y, 
				x,0, 0);
		Border buttonMargin = BorderFactory.createEmptyBorder(0,
				20,0,0);
		setTitle(show + " Episode Randomizer");

		myText = new JTextPane();
		myText.setEditable(false);
		myText.setContentType("text/html");
		myText.setOpaque(false);
		myText.setPreferredSize(new Dimension(270,250));

		mySeasonsLabel = new JLabel("Select Seasons:",SwingConstants.LEFT);
		mySeasonsLabel.setFont(myStandard);
		mySeasonsLabel.setOpaque(false);

		for (int i =0; i < myEpisodesPerSeason.length; i++) {
			mySeasons.add(createBox(i));
		}

		myButton = new JButton("Randomize!");
		myButton.setFont(myStandard);
		myButton.addActionListener(this);

		myButtonPane = new JPanel(new FlowLayout());
		myButtonPane.setBorder(buttonMargin);
		myButtonPane.add(myButton);

		myPanel = new BackgroundPanel(backFileName);
		myPanel.setLayout(new BorderLayout());
		myTopPane = new JPanel(new FlowLayout());
		myTopPane.setBorder(margin);
		myTopPane.add(myText);
		myTopPane.setOpaque(false);
		myBottomPane = new JPanel(new FlowLayout());
		myBottomPane.add(mySeasonsLabel);
		for (int i = 0; i < mySeasons.size(); i++) {
			myBottomPane.add(mySeasons.get(i));
		}
		myBottomPane.add(myButtonPane);
		myPanel.add(myTopPane, BorderLayout.PAGE_START);
		myPanel.add(myBottomPane, BorderLayout.PAGE_END);

		setContentPane(myPanel);
	}

	/**
	 * Creates the JCheckBox with the "st","nd","rd"
	 * and "th" corresponding to the season number.
	 * 
	 * @param num the season's number
	 * @return the checkbox with the appropriate name attached to it
	 */
	private JCheckBox createBox(int num) {
		JCheckBox box = new JCheckBox();
		switch(num) {
		// num is a 0-based index, and ++num gives the 1-based label. Every index from 3 up gets
		// "th"; for example, index 3 shows "4th".
		case 0: box.setText((++num) + "st");
		break;
		case 1: box.setText((++num) + "nd");
		break;
		case 2: box.setText((++num) + "rd");
		break;
		default: box.setText((++num) + "th");
		}

		box.setHorizontalTextPosition(SwingConstants.LEFT);
		box.setFont(myStandard);
		box.setOpaque(false);
		// Checkbox toggles also go to actionPerformed, where they clear all seen-episode state.
		box.addActionListener(this);
		return box;
	}

	/**
	 * Reacts to events: whether a checkbox has been accessed or if
	 * the button been pressed. If a checkbox has been pressed, the method
	 * will reset the episodes such that randomization would not stop.
	 * If the button has been pressed, it looks for any selected seasons,
	 * and randomizes a season, then, an episode.
	 * 
	 */
	public void actionPerformed(ActionEvent e) {
		Object eventSource = e.getSource();
		if (eventSource instanceof JCheckBox) {
			// Any change to the selection wipes the history, so counts and used seasons from an
			// earlier selection cannot carry over into the retry loops.
			myEpisodeChecker.resetAllEpisodes();
		} else if (eventSource instanceof JButton) {
			int total = 0;
			int k = 0;
			int sNumber = 1;
			// This array is sized for every season being selected. Only the first total entries
			// are filled, each with a 1-based season number.
			int[] tempSeasons = new int[mySeasons.size()];
			for (int i = 0; i < mySeasons.size(); i++) {
				if(mySeasons.get(i).isSelected()) {
					tempSeasons[k++] = i+1;
					total++;
				}
			}

			// This is set before the empty check, so the checker always matches the current
			// selection, including zero seasons.
			myEpisodeChecker.setNumberOfSeasons(total);

			if (total == 0) {
				myText.setText("<font face=\"sansserif\" size=\"3\">"+
				"Please select desired seasons.</font>");
				return;
			}

			int[] seasons = new int[total];
			for (int i = 0; i < total; i++) {
				seasons[i] = tempSeasons[i];
			}

			// A single season skips randomSeason. Its reset happens in checkEpisode, which tests
			// for exactly one season.
			if (seasons.length == 1) {
				sNumber = seasons[0];
			} else {
				sNumber = myRandomize.randomSeason(seasons.length, seasons);
			}
			int eNumber = myRandomize.randomEpisode(sNumber, myEpisodesPerSeason);
			// The season file is read again on every press.
			myEpisodeReader = new EpisodeReader(sNumber, myEpisodesPerSeason);
			String text = myEpisodeReader.getEpisodeString(eNumber);
			myText.setText(text);

		} else {
			// Only checkboxes and the button register this listener; any other source ends the
			// process.
			System.err.println("\n*** actionPreformed(): "+
					"unknown event " + e);
			System.err.flush();
			System.exit(1);
		}
	}

	/**
	 * Creates a FuturamaRandomizer with set settings of the frame: 
	 * the name of the show, episodes per season, the x and y
	 * position of the title in the frame and the file name of the 
	 * background image. Calls the program.
	 * 
	 * @param args command line arguments
	 */
	public static void main(String[] args) {
		// Each entry is one season's episode count. The array length sets how many checkboxes
		// appear, and each count must not exceed the lines in the matching .season file.
		int[] episodesPerSeason = {13, 19, 22, 18};

		FuturamaRandomizer fRandomizer = 
			new FuturamaRandomizer("Futurama", 
					episodesPerSeason, 340, 148, "futurama.jpg");
		fRandomizer.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		fRandomizer.setSize(642, 542);
		fRandomizer.setResizable(false);
		fRandomizer.setVisible(true);
	}
}
