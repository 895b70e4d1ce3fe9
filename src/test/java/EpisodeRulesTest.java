import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

/**
 * Tests the rules that the randomizing rests on: reading an episode
 * line and keeping track of used seasons.
 * 
 */
public class EpisodeRulesTest {

	/**
	 * An episode reads a line's five fields, keeps its defaults for a
	 * blank line, and ends at the end of the input.
	 * 
	 * @throws Exception if reading fails
	 */
	@Test
	public void episodeReadsLines() throws Exception {
		// One full line, then one blank line, then the end of input: three reads, three outcomes.
		BufferedReader reader = new BufferedReader(
				new StringReader("7::2::3::A Title::What happens.\n\n"));
		// Field order, by the assertions below, is episode, season, disc, title, description.
		String text = new Episode(reader).toString();
		assertTrue(text.contains("A Title") && text.contains("What happens.")
				&& text.contains("Season:</b> 2 ")
				&& text.contains("Episode:</b> 7 ")
				&& text.contains("Disc:</b> 3<"), text);
		// The blank line leaves the fields at their defaults: season 0 and null text.
		text = new Episode(reader).toString();
		assertTrue(text.contains("Season:</b> 0 ") && text.contains("null"), text);
		assertThrows(EOFException.class, () -> new Episode(reader));
	}

	/**
	 * A filled season is counted once and reported as used, and once
	 * every selected season is used, everything is cleared.
	 */
	@Test
	public void checkSeasonCountsAndClears() {
		// Season index 0 has two episodes and index 1 has one.
		EpisodeChecker checker = new EpisodeChecker(new int[] {2, 1});
		int[] seasons = {1, 2};
		checker.setNumberOfSeasons(2);
		assertFalse(checker.checkSeason(0, seasons));
		checker.checkEpisode(1, 0);
		checker.checkEpisode(1, 1);
		assertTrue(checker.checkSeason(0, seasons));
		// A season already counted keeps reporting true without being counted again.
		assertTrue(checker.checkSeason(0, seasons));
		assertFalse(checker.checkSeason(1, seasons));
		checker.checkEpisode(2, 0);
		// This fills the last selected season, which clears everything, so the next check is false
		// again.
		assertTrue(checker.checkSeason(1, seasons));
		assertFalse(checker.checkSeason(1, seasons));
		// After the clear, an episode marked earlier no longer reports as seen.
		assertFalse(checker.checkEpisode(1, 0));
	}

}
