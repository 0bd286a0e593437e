package helper;

/**
 * How a search finds its songs: FAKE and FAKE2 take the track list of the cloud music API, REAL
 * looks the download link up through a web page.
 */
public enum AramaTipi {
	FAKE, FAKE2, REAL
}
