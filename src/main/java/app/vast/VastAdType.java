/*
 * Tells whether a VAST ad is played as rewarded or non-rewarded.
 */
package app.vast;

public enum VastAdType {
  NonRewarded,
  Rewarded,
}
