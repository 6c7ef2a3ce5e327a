package com.didichuxing.apollo.swarm;

public final class R {
    public static final class string {
        private string() {
        }

        public static final int label_of_swarm_launcher_bundle_activity = 2131886719;
        public static final int label_of_swarm_launcher_bundle_list_activity = 2131886720;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int swarm = 2131231949;
    }
}
