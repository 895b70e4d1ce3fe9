import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads various resources text files to obtain each 
 * episode and returns an array of each episode.
 * 
 */
public class EpisodeReader {
	private Episode[] myEpisodes;

	/**
	 * Reads the various season text files to obtain the information
	 * of each Futurama episode.
	 * 
	 * For example, given the third season number, it will read 3.season
	 * and fold it to an array of each episode in season 3.
	 * 
	 * @param sNumber the season number of the Futurama season
	 * @param episodesPerSeason the array of episodes per season of Futurama
	 */
	public EpisodeReader(int sNumber, int[] episodesPerSeason) {
		// This looks up "<season>.season" on the system class path; for example, season 3 reads
		// 3.season.
		InputStream stream = ClassLoader.getSystemResourceAsStream(sNumber+".season");
		
		// This converts the season number to a 0-based index into episodesPerSeason.
		sNumber--;
		int eTotal = episodesPerSeason[sNumber];
		myEpisodes = new Episode[eTotal];

		try {
			BufferedReader aReader = 
				new BufferedReader(new InputStreamReader(stream));
			// Exactly as many lines are read as the season's episode count. Fewer lines cause an
			// EOFException, and any extra lines are ignored.
			for (int i = 0; i < myEpisodes.length; i++) {
				myEpisodes[i] = new Episode(aReader);
			}
			aReader.close();
		} catch(IOException e) {
			System.err.println("\n*** EpisodeReader(): "+e.toString());
			System.err.flush();
			System.exit(1);
		}
	}

	/**
	 * Returns the episode in a string based on the integer location
	 * in the array, which is the episode.
	 * 
	 * @param eNumber the episode number of the episode in the season
	 * @return the episode number in the toString of the episode
	 */
	public String getEpisodeString(int eNumber) {
		// eNumber is a 0-based index in file line order, as returned by randomEpisode.
		return myEpisodes[eNumber].toString();
	}

}
