// Stand-in for the AppLovin MAX SDK (com.applovin.mediation): why an ad failed to load or show.
package com.applovin.mediation;

public interface MaxError {
}
