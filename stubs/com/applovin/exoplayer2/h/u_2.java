// Stand-in for AppLovin's bundled player's progressive media source (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public final class u_2 {

    private u_2() {
    }

    // The source's factory.
    public static final class a_2 {

        private a_2() {
        }

        // A progressive extractor that picks among the factory's extractors.
        public static s_2 b(l_2 extractorsFactory) {
            return new FactoryExtractor(extractorsFactory);
        }
    }

    // Holds the extractors factory it was made from.
    static final class FactoryExtractor implements s_2 {

        final l_2 extractorsFactory;

        FactoryExtractor(l_2 extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
        }
    }
}
