import java.util.Random;

/**
 * Randomizes episodes and seasons.
 *
 */
public class Randomizer {
	private Random myRandomNum;
	private EpisodeChecker myEpisodeChecker;
	
	/**
	 * Constructs the randomizer with the seeds of the 
	 * current time in milliseconds assigned to a randomized number.
	 * 
	 * @param echecker the checker that tracks seen episodes and seasons
	 */
	public Randomizer(EpisodeChecker echecker) {
		// The generator is seeded from the clock, so the sequence of picks differs from run to
		// run.
		myRandomNum = new Random(System.currentTimeMillis());
		myEpisodeChecker = echecker;
	}
	
	/**
	 * Randomly picks one of the given seasons, picking again
	 * as long as the checker reports the season as used up.
	 * 
	 * @param total the total number of seasons to randomize
	 * @param seasons the array of seasons of the selected seasons
	 * @return the season chosen to be randomized
	 */
	public int randomSeason(int total, int[] seasons) {
		int num = 0;
		// The body always runs at least once. checkSeason can clear all state and return false,
		// which ends the loop with the last pick kept.
		for (boolean check = true; check; 
		check = myEpisodeChecker.checkSeason(num, seasons)) {
			num = myRandomNum.nextInt(total);
		}
		return seasons[num];
		
	}

	/**
	 * Randomly picks an episode of the given season, picking again
	 * as long as the checker reports the episode as seen before.
	 * 
	 * @param sNumber the season number to access the given episodes
	 * @param episodesPerSeason array of episodes per season
	 * @return the episode chosen to be randomized
	 */
	
	public int randomEpisode(int sNumber, int[] episodesPerSeason) {
		int eTotal = episodesPerSeason[sNumber - 1];
		int num = 0;
		for (boolean check = true; check; 
		check = myEpisodeChecker.checkEpisode(sNumber, num)) {
			// nextInt(eTotal) gives 0 to eTotal-1, which matches both the checker's episode slots
			// and the reader's array indexes. The loop retries until checkEpisode reports an
			// episode as unseen.
			num = myRandomNum.nextInt(eTotal);
		}
		return num;
	}
	
}
