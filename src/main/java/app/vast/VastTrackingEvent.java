package app.vast;

/**
 * VAST events that can be registered for tracking.
 */
public enum VastTrackingEvent {
  creativeView,

  start,

  /**
   * The quartile events mark 25, 50 and 75 percent of playback.
   */
  firstQuartile,

  midpoint,

  thirdQuartile,

  complete,

  mute,

  unmute,

  skip,

  pause,

  rewind,

  resume,

  fullscreen,

  expand,

  collapse,

  acceptInvitation,

  close,
}
