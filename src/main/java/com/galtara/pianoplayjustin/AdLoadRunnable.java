/*
 * Requests the game's interstitial ad using its shared ad request, unless an ad is already loaded.
 */
package com.galtara.pianoplayjustin;

class AdLoadRunnable implements Runnable {
final MainGame game;

    AdLoadRunnable(MainGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (!game.interstitialAd.isLoaded()) {
            game.interstitialAd.loadAd(game.adRequest);
        }
    }
}
