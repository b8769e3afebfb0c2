// Stand-in for the Vungle mediation adapter class (used only as a key for its request extras).
package com.vungle.mediation;

public class VungleInterstitialAdapter {
}
