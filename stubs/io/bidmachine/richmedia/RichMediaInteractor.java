// Stand-in for BidMachine's rich media controls (BidMachine not served here).
package io.bidmachine.richmedia;

public interface RichMediaInteractor {

    void pause();

    void resume();

    void mute();

    void unmute();
}
