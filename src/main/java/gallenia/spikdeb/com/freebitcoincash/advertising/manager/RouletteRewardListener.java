package gallenia.spikdeb.com.freebitcoincash.advertising.manager;

/**
 * Receives a roulette spin earned from a video.
 */
public interface RouletteRewardListener {
    void onEarnedSpin();
}
