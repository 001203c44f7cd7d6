/*
 * Holds an episode number together with its array of image strings, both set and read by callers.
 */
package util;

public class Cartoon {
	private int episode;
	private String[] image;

	public int getEpisode() {
		return episode;
	}
	public void setEpisode(int episode) {
		this.episode = episode;
	}
	public String[] getImage() {
		return image;
	}
	public void setImage(String[] image) {
		this.image = image;
	}
}
