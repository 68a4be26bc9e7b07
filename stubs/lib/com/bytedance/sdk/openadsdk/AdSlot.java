/*
 * Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): it starts, and fills no ad.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        /**
         * The builder ignores every argument and builds an empty slot, unlike the SDK.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
