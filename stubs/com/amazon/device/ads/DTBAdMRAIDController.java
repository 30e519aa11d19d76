// Stand-in for Amazon Publisher Services' MRAID controller base (APS SDK not served here): no MRAID ad is ever loaded.
package com.amazon.device.ads;

public abstract class DTBAdMRAIDController {
}
