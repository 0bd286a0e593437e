package elsafen;

/**
 * Which system sound a song becomes: ringtone, notification sound or alarm sound.
 */
public enum SoundType {
	ZILSESI, BILDIRIMSESI, ALARMSESI
}
