package com.galtara.pianoplayjustin;

/**
 * Shows the game's interstitial ad; AdLoadRunnable is the counterpart that requests one.
 */
class ShowAdRunnable implements Runnable {
final MainGame game;

    ShowAdRunnable(MainGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.interstitialAd.show();
    }
}
