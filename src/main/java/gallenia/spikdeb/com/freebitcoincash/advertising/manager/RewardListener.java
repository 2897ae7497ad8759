package gallenia.spikdeb.com.freebitcoincash.advertising.manager;

/**
 * Receives the coins that an ad provider reports as earned.
 */
public interface RewardListener {
    void onEarnedCoinsDialog(int val);

    void onEarnedCoinsNoDialog(int val);
}
