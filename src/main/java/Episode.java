import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;

/**
 * Gets all the information of an episode from an 
 * episode file.
 * 
 */
public class Episode {
	private int eNumber;
	private int sNumber;
	private int disc;
	private String title;
	private String description;

	/**
	 * Constructs the Episode by reading episode information from
	 * a file.
	 * 
	 * @param aReader the file to read from
	 * @exception EOFException if the end of the file has been reached
	 */
	public Episode(BufferedReader aReader)
	throws EOFException {
		try {
			/*
			 * Every season should have the exact number of 
			 * episodes as indicated by the episode counts 
			 * given in FuturamaRandomizer. Therefore, 
			 * the probability of aLine being null is exceedingly 
			 * low. If aLine is null, then the file is most 
			 * likely tampered with.  
			 */
			String aLine = aReader.readLine(); 
			if (aLine == null) 
				throw new EOFException();
			// A blank line leaves every field at its default (zero numbers, null title and
			// description), and the reader still moves past that line.
			if (!aLine.equals("")) {
				// Fields are separated by "::" in the order episode, season, disc, title,
				// description. A line with fewer than five parts, or with non-numeric values in
				// the first three, throws an unchecked exception that is not caught here.
				String[] info = aLine.split("::");
				this.eNumber = Integer.parseInt(info[0]);
				this.sNumber = Integer.parseInt(info[1]);
				this.disc = Integer.parseInt(info[2]);
				this.title = info[3];
				this.description = info[4];
			}
		} catch(EOFException e) {
			throw e;
		} catch(IOException e) {
			System.err.println("\n*** Episode(): "+e.toString());
			System.err.flush();
			System.exit(1);
		}
	}

	/**
	 * Formats the season number, episode number, disc number and
	 * the title of the episode all on the same line. Then, 
	 * the line breaks and prints the description below.
	 * 
	 * @return a string in HTML of the toString of this episode
	 */
	public String toString() {
		return "<html><font face=\"sansserif\">" +
				"<font size=\"4\"><b><u>"+
				title + "</b></u></font>" + 
				"<br><font size=\"3\"><b>Season:</b> "+sNumber+" &nbsp;&nbsp;"+
				"<b>Episode:</b> "+eNumber+" &nbsp;&nbsp;"+
				"<b>Disc:</b> " + disc + "<br>" + 
				description + "</font></font></html>";
	}

}
