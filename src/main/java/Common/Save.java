/*
 * Adds one player's score to a named RMS record store and builds score-sorted parallel arrays of
 * names and scores. The constructor opens or creates the store, sizes the arrays for the existing
 * records plus one, and appends the player with savePlayer. It then calls sort, which reads each
 * record back and orders the arrays. savePlayer must run first because it sets the record count
 * that sort reads. Exceptions are swallowed, so after a failure the arrays may be null or only
 * partly filled.
 */
package Common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Save {
    RecordStore rs;
    private String rmsName;
    int i = 0;
    String playerName;
    int score;
    String newPlayerName;
    int newScore;
    Players player;
    String[] playerNameS;
    int numberS;
    int[] playerScore;
    int n;
    private int number;

    public Save(String name, String playerName, int score) {
        this.rmsName = name;
        this.playerName = playerName;
        this.score = score;
        this.player = new Players(this.playerName, this.score);
        try {
            this.rs = RecordStore.openRecordStore(this.rmsName, true);
            // Sized for the stored records and the new player added below.
            this.playerNameS = new String[this.rs.getNumRecords() + 1];
            this.playerScore = new int[this.rs.getNumRecords() + 1];
        } catch (RecordStoreException e) {
        }
        try {
            savePlayer(this.player);
            sort();
        } catch (Exception e) {
        }
    }

    public void savePlayer(Players player) throws RecordStoreException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            player.serialize(dos);
            byte[] data = baos.toByteArray();
            this.rs.addRecord(data, 0, data.length);
            // Captured after addRecord, so sort reads the new player too.
            this.numberS = this.rs.getNumRecords();
            dos.close();
        } catch (IOException e) {
        } catch (RecordStoreException e) {
        }
    }

    /**
     * Records are decoded through this.player.deSerialize, so this.player must already be set. RMS
     * record ids start at 1.
     */
    public Players getPlayer(int recordID) throws Exception {
        byte[] data = this.rs.getRecord(recordID);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        Players player = this.player.deSerialize(dis);
        dis.close();
        return player;
    }

    /**
     * This assumes record ids 1..numberS all exist; a missing id throws and ends the sort. Each
     * record is fetched and decoded twice, once for the name and once for the score.
     */
    public void sort() throws Exception {
        for (int s = 0; s < this.numberS; s++) {
            this.playerNameS[s] = getPlayer(s + 1).getPlayerName();
            this.playerScore[s] = getPlayer(s + 1).getScore();
        }
        for (int i = 0; i < this.playerScore.length; i++) {
            // This is a descending bubble sort, with each name swapped alongside its score so the
            // pairs stay aligned. The strict < keeps equal scores in their stored order; for
            // example, scores [30,50,10] become [50,30,10].
            for (int j = 0; j < (this.playerScore.length - 1) - i; j++) {
                if (this.playerScore[j] < this.playerScore[j + 1]) {
                    this.newScore = this.playerScore[j];
                    this.playerScore[j] = this.playerScore[j + 1];
                    this.playerScore[j + 1] = this.newScore;
                    this.newPlayerName = this.playerNameS[j];
                    this.playerNameS[j] = this.playerNameS[j + 1];
                    this.playerNameS[j + 1] = this.newPlayerName;
                }
            }
        }
        setPlayerNameS(this.playerNameS);
        setPlayerScore(this.playerScore);
    }

    public void setPlayerNameS(String[] nameS) {
        this.playerNameS = nameS;
    }

    public void setPlayerScore(int[] scores) {
        this.playerScore = scores;
    }

    public String[] getPlayerNameS() throws Exception {
        return this.playerNameS;
    }

    public int[] getPlayerScore() {
        return this.playerScore;
    }
}
