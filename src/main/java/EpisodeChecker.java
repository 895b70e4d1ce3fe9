/**
 * The checker of all episodes of the given Futurama seasons
 * to keep track of which episodes are reaffirmed and randomized.
 * 
 */
public class EpisodeChecker {
	private int[][] myEpisodes;
	private int myNumberOfSeasons;
	private int myNumberOfSeasonsUsed;

	/**
	 * Constructs the checker with the number of seasons of Futurama 
	 * are reaffirmed to the episodes of Futurama.
	 * 
	 * @param episodes the episodes per season of Futurama
	 */
	public EpisodeChecker(int[] episodes) {
		myEpisodes = new int[episodes.length][];
		for (int i = 0; i < episodes.length; i++) {
			// Each season row has one extra slot. Indexes 0 to n-1 mark seen episodes, and index n
			// counts how many have been seen. For example, a 13-episode season gets 14 slots, and
			// slot 13 is the counter.
			myEpisodes[i] = new int[episodes[i] + 1];
		}
		myNumberOfSeasons = 0;
		myNumberOfSeasonsUsed = 0;
	}

	/**
	 * Sets the number of seasons to the given number.
	 * 
	 * @param number the number of seasons in integer
	 */
	public void setNumberOfSeasons(int number) {
		myNumberOfSeasons = number;
	}

	/**
	 * Checks whether the episode accessed has been seen before.
	 * <p>
	 * Will return false if it does not exist yet, and if it does exist,
	 * return true.
	 * 
	 * @param passedSeason the season that the episode belongs
	 * @param episode the episode to access
	 * @return false if not accessed before, true otherwise
	 */
	public boolean checkEpisode(int passedSeason, int episode) {
		// Callers pass 1-based season numbers, but the rows are 0-based.
		int season = passedSeason - 1;
		// count is both the season's episode total and the index of its counter slot.
		int count = myEpisodes[season].length - 1;
		if (myEpisodes[season][episode] == 0) {
			myEpisodes[season][episode] = 1;
			myEpisodes[season][count]++;
			// With one season selected, checkSeason is never called, so this season resets itself.
			// Once its last episode is marked, everything is cleared and the next pick starts
			// fresh.
			if (myNumberOfSeasons == 1 && 
					myEpisodes[season][count] == count) {
				resetAllEpisodes();
			}
			return false;
		}
		return true;
	}

	/**
	 * Checks whether the season has been checked every episode before.
	 * <p>
	 * If it has, it will return true and, the first time, adds to the
	 * number of seasons already used. If not, it will return false.
	 * Once every selected season has been used, all episodes are reset
	 * and false is returned.
	 * 
	 * @param num the season's location in the array to check
	 * @param seasons the array of seasons to access and check
	 * @return true if each episode has been seen before, false otherwise
	 */
	public boolean checkSeason(int num, int[] seasons) {
		int season = seasons[num] - 1;
		int count = myEpisodes[season].length - 1;

		// Once every selected season has been counted as used, all state is cleared and false is
		// returned, so the caller keeps its current pick.
		if (myNumberOfSeasonsUsed != myNumberOfSeasons) {
			// A counter equal to the total means the season has just filled. Raising the counter
			// past the total records that it was already added to myNumberOfSeasonsUsed, so later
			// calls take the next branch and do not count it twice.
			if (myEpisodes[season][count] == count) {
				myNumberOfSeasonsUsed++;
				myEpisodes[season][count]++; 
				return true;
			} else if (myEpisodes[season][count] > count) {
				return true;
			} else 
				return false;
		}
		resetAllEpisodes();
		return false;
	}

	/**
	 * Resets all episodes to the starting stage: when the season begins
	 * watching Futurama for the first time.
	 */
	public void resetAllEpisodes() {
		for (int i = 0; i < myEpisodes.length; i++) {
			for (int j = 0; j < myEpisodes[i].length; j++) {
				myEpisodes[i][j] = 0;
			}
		}
		myNumberOfSeasonsUsed = 0;
	}

}
