/*
 * Holds one player's name and score and moves them through a data stream as a UTF string followed
 * by a four-byte int. deSerialize reads in the same order serialize writes, so the two must change
 * together.
 */
package Common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One player's name and score, as Save stores them in a record.
 */
public class Players {
	private final String playerName;
	private final int score;

	public Players(String playerName, int score) {
		this.playerName = playerName;
		this.score = score;
	}

	public void serialize(DataOutputStream dos) throws IOException {
		dos.writeUTF(playerName);
		dos.writeInt(score);
	}

	/**
	 * Reads nothing from this instance: it builds and returns a new object from the next UTF
	 * string and int in the stream.
	 */
	public Players deSerialize(DataInputStream dis) throws IOException {
		return new Players(dis.readUTF(), dis.readInt());
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getScore() {
		return score;
	}
}
