// Stand-in for the AppLovin MAX SDK (com.applovin.mediation): an ad that was served. This stand-in
// serves none, so nothing ever creates one.
package com.applovin.mediation;

public interface MaxAd {
}
